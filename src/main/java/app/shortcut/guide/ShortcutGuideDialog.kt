/*
 * Shows a guide layout as a non-cancelable dialog pinned to the bottom of the screen, with a close
 * button and a button that opens this app's system settings page. onCreateView sets up the dialog
 * window and binds the layout, onViewCreated wires the two buttons, and onStart then stretches the
 * window to full width. Closing the dialog by any route reaches dismissListener through onDismiss.
 */
package app.shortcut.guide

import android.content.DialogInterface
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import app.shortcut.guide.databinding.XiaomiShortcutGuideBinding

class ShortcutGuideDialog : DialogFragment() {

  // Set from outside; the dialog closes itself on the next resume
  var pendingDismiss = false

  /**
   * Assigned in onCreateView; reading it before then throws UninitializedPropertyAccessException.
   */
  lateinit var viewBinding: XiaomiShortcutGuideBinding
  var dismissListener: OnGuideDismissListener? = null

  override fun onResume() {
    super.onResume()
    if (pendingDismiss) {
      pendingDismiss = false
      // The state-loss variant avoids an IllegalStateException if the host's state has already
      // been saved.
      dismissAllowingStateLoss()
    }
  }

  override fun onStart() {
    super.onStart()

    dialog?.let { dialog ->
      if (activity != null) {
        dialog.window?.apply {
          val displayMetrics = DisplayMetrics()
          (activity?.windowManager?.defaultDisplay)?.getMetrics(displayMetrics)
          setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
          )
          // The attributes are assigned back so that the window applies the new gravity and dim.
          attributes = attributes?.also { layoutParams ->
            layoutParams.gravity = Gravity.BOTTOM
            layoutParams.dimAmount = 0.5f
          }
        }
      }
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    viewBinding.close.setOnClickListener {
      dismissAllowingStateLoss()
    }
    viewBinding.setting.setOnClickListener {
      try {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        // This builds a "package:" URI, so Settings opens the details page for this app.
        intent.data = Uri.fromParts("package", requireActivity().packageName, null)
        startActivity(intent)
      } catch (ignore: Throwable) {
      }
      dismissAllowingStateLoss()
    }
  }

  override fun onDismiss(dialog: DialogInterface) {
    super.onDismiss(dialog)
    dismissListener?.onDismiss()
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {

    dialog?.apply {
      requestWindowFeature(STYLE_NO_TITLE)
      setCanceledOnTouchOutside(false)
      // With back and outside touches blocked, only the buttons or pendingDismiss close the
      // dialog.
      isCancelable = false
      window?.apply {
        setBackgroundDrawable(
          ColorDrawable(
            ContextCompat.getColor(
              requireContext(),
              android.R.color.transparent
            )
          )
        )
      }
    }

    val rootView: View = inflater.inflate(R.layout.xiaomi_shortcut_guide, container, false)

    // Throws NullPointerException naming the missing view if the layout lacks one
    viewBinding = XiaomiShortcutGuideBinding.bind(rootView)

    return viewBinding.root
  }
}
