// Stand-in for the permission helper.
package c.d.a

import android.content.Context
import android.content.pm.PackageManager

object i_2 {
    fun d(context: Context, permission: String) = context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED
}
