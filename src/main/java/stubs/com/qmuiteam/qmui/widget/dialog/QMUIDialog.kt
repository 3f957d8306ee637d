// Stand-in for QMUI's dialog: an AlertDialog, actions on its buttons.
package com.qmuiteam.qmui.widget.dialog

import android.app.AlertDialog
import android.content.Context

class QMUIDialog(context: Context) : AlertDialog(context) {
    class MessageDialogBuilder(context: Context) {
        private val dialog = QMUIDialog(context)
        /**
         * Counts the added actions; each count picks both the button slot and the index passed
         * back.
         */
        private var actions = 0

        fun setTitle(title: CharSequence) = apply { dialog.setTitle(title) }

        fun setMessage(message: CharSequence) = apply { dialog.setMessage(message) }

        fun addAction(text: CharSequence, listener: QMUIDialogAction.ActionListener) = apply {
            // The slots are BUTTON_POSITIVE -1, NEGATIVE -2 and NEUTRAL -3, so index 0 lands at
            // -2, index 1 at -1 and index 2 at -3.
            val index = actions++
            dialog.setButton(index - 2, text) { _, _ -> listener.onClick(dialog, index) }
        }

        /**
         * Shows the dialog and returns it.
         */
        fun show() = dialog.apply { show() }
    }
}

class QMUIDialogAction {
    interface ActionListener {
        fun onClick(dialog: QMUIDialog, index: Int)
    }
}
