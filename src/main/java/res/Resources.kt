package res

import com.velmerex.sort.puzzle.color.liquid.bottle.R

object Attrs {
    val highlightColor = R.attr.highlightColor
}

object Drawables {
    val star = R.drawable.star
}
