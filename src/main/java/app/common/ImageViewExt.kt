package app.common

import android.widget.ImageView
import androidx.annotation.DrawableRes

/** Shows a drawable resource in the image view. */
fun ImageView.setImage(@DrawableRes resId: Int) = setImageResource(resId)
