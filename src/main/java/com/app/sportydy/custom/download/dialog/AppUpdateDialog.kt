/*
 * Update dialog that switches between an update panel, shown on open, and a download progress
 * panel. setProgress moves to the progress panel and fills the bar; at 100 it returns to the
 * update panel with the install button replacing the update button. Callers attach click handling
 * to the views from getSure and getInstall. setIsForcedUpdate blocks cancelling and hides the
 * close icon.
 */
package com.app.sportydy.custom.download.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.app.sportydy.R

class AppUpdateDialog(mContext: Context) : Dialog(mContext, 2131886319) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131493018)
        val window = window
        window!!.setGravity(Gravity.CENTER)
        window.setWindowAnimations(2131886808)// 添加动画
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val updateLayout = findViewById<LinearLayout>(R.id.update_layout)
        updateLayout.visibility = View.VISIBLE
        val progressLayout = findViewById<LinearLayout>(R.id.progress_layout)
        progressLayout.visibility = View.GONE

        findViewById<ImageView>(R.id.iv_close).setOnClickListener { dismiss() }
    }

    fun getSure(): View{
       return  findViewById<TextView>(R.id.tv_update)
    }

    fun getInstall(): View{
        return  findViewById<TextView>(R.id.tv_install)
    }
    /**
     * When forced, the close icon becomes INVISIBLE rather than GONE, so it keeps its space in the
     * layout.
     */
    fun setIsForcedUpdate(isForcedUpdate: Boolean) {
        setCancelable(!isForcedUpdate)
        val ibClose = findViewById<ImageView>(R.id.iv_close)
        ibClose.visibility = if (isForcedUpdate) View.INVISIBLE else View.VISIBLE
    }

    // 下载进度
    fun setProgress(progress: Int) {

        val updateLayout = findViewById<LinearLayout>(R.id.update_layout)
        updateLayout.visibility = View.GONE
        val progressLayout = findViewById<LinearLayout>(R.id.progress_layout)
        progressLayout.visibility = View.VISIBLE
        // For example, 40 shows the progress panel with the bar at 40, while 100 shows the update
        // panel again with tv_install visible and tv_update gone.
        if (progress==100){
            val updateLayout = findViewById<LinearLayout>(R.id.update_layout)
            updateLayout.visibility = View.VISIBLE
            val progressLayout = findViewById<LinearLayout>(R.id.progress_layout)
            progressLayout.visibility = View.GONE
            findViewById<TextView>(R.id.tv_install).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_update).visibility = View.GONE
        }
        val progressBar = findViewById<ProgressBar>(R.id.progress)
        progressBar.progress = progress
    }
}
