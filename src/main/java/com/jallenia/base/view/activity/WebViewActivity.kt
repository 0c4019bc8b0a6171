package com.jallenia.base.view.activity

import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity

/**
 * Shows the page at extra "url" in a WebView, with extra "title" as the screen's title.
 */
class WebViewActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = intent.getStringExtra("title")
        setContentView(WebView(this).apply {
            webViewClient = WebViewClient()
            loadUrl(intent.getStringExtra("url") ?: "about:blank")
        })
    }
}
