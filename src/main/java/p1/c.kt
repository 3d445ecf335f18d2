package p1

/** One analytics event parameter. */
class c(val key: String, val value: String)
