package com.norsaro.play.aone.fragment

import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.b_2

/**
 * Shared listener for "取消" buttons that closes the dialog whatever the index.
 */
internal object DismissAction : b_2.b_3 {
     override fun a(dialog: QMUIDialog, index: Int) {
        dialog.dismiss()
    }
}
