package com.pelverel.indonesia_newspapers

import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.app.AppCompatActivity

/**
 * Shows the news site whose address MainActivity's handlers pass under the extra "NewsLink".
 */
class WebViewsNews : AppCompatActivity()
{
    override fun onCreate( savedInstanceState: Bundle? )
    {
        super.onCreate( savedInstanceState )
        setContentView( R.layout.activity_web_views_news )

        val webView = findViewById<WebView>( R.id.webView )
        // The news sites need JavaScript, and their own links open in this WebView, not a browser.
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = WebViewClient()
        webView.loadUrl( intent.getStringExtra( "NewsLink" ) ?: "" )
    }
}
