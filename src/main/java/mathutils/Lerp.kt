package mathutils

/** The value a fraction of the way from start to stop. */
fun lerp(start: Float, stop: Float, fraction: Float) = start + (stop - start) * fraction
