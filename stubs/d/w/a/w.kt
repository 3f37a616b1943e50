// Plain stand-in for the ads SDK's start-up (minified d.w.a.w): nothing to start without the
// service, so it is ready at once and calls the block.
package d.w.a

import android.content.Context

fun w(context: Context, ready: () -> Unit) = ready()
