package app.userdetail

import android.view.ViewParent
import android.widget.TextView
import app.base.ViewHolderBase
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.socialgood_foundation.sg_app_android.R

/**
 * The app version line at the foot of the account menu.
 */
class VersionItemModelImpl : EpoxyModelWithHolder<VersionItemModelImpl.VersionHolder>() {
    private var version: String? = null

    fun version(version: String?): VersionItemModelImpl = apply { onMutation(); this.version = version }

    override fun getDefaultLayout(): Int = R.layout.item_user_detail_version

    override fun createNewHolder(parent: ViewParent): VersionHolder = VersionHolder()

    override fun bind(holder: VersionHolder) {
        super.bind(holder)
        holder.tvVersion.text = version
    }

    override fun equals(other: Any?): Boolean = other is VersionItemModelImpl && super.equals(other) && version == other.version

    override fun hashCode(): Int = super.hashCode() * 31 + version.hashCode()

    class VersionHolder : ViewHolderBase() {
        val tvVersion: TextView by bind(R.id.tvVersion)
    }
}
