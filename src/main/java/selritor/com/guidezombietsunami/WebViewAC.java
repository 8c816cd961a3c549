package selritor.com.guidezombietsunami;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

/** Shows the page whose address comes in the "URL" extra. */
public class WebViewAC extends Activity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WebView webView = new WebView(this);
		setContentView(webView);
		webView.loadUrl(getIntent().getStringExtra("URL"));
	}
}
