package app.settings

/** One settings row: icon drawable, title and subtitle. */
data class ListItem(val icon : Int, val title : String, val subtitle : String)
