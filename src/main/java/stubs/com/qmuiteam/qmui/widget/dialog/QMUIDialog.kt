// Stand-in for QMUI's dialog: an AlertDialog, actions on its buttons.
package com.qmuiteam.qmui.widget.dialog

import android.app.AlertDialog
import android.content.Context
import com.qmuiteam.qmui.widget.dialog.b_2.b_3

class QMUIDialog(context: Context) : AlertDialog(context) {
    class b_2(context: Context) {
        private val dialog = QMUIDialog(context)
        private var actions = 0

        fun setTitle(title: CharSequence) = apply { dialog.setTitle(title) }

        fun b(message: CharSequence) = apply { dialog.setMessage(message) }

        fun addAction(text: CharSequence, listener: b_3) = apply {
            val index = actions++
            dialog.setButton(index - 2, text) { _, _ -> listener.a(dialog, index) }
        }

        fun show() = dialog.apply { show() }
    }
}

class b_2 {
    interface b_3 {
        fun a(dialog: QMUIDialog, index: Int)
    }
}
