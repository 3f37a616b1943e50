// Stand-in for androidx recyclerview's DividerItemDecoration under its minified name d.s.b.l.
package d.s.b

import android.content.Context
import androidx.recyclerview.widget.DividerItemDecoration

class l(context: Context, orientation: Int) : DividerItemDecoration(context, orientation)
