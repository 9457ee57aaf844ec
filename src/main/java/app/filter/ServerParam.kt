package app.filter

/** A flag as the report endpoints take it: "1" or "0". */
val Boolean.asServerParam: String get() = if (this) "1" else "0"
