/*
 * Builds the start area of a TextInputLayout, a horizontal row made of a checkable start icon
 * followed by a prefix text view, set up once from the owner's styled attributes. Icon changes go
 * through setStartIconVisible, which reruns the padding and visibility logic. The row's visibility
 * and the prefix's visibility are derived from the icon state, prefixText and prefixHidden. The
 * prefix padding follows the owner's edit text and is refreshed again on every measure pass.
 */
package app.textinput.start;

import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.TintTypedArray;
import androidx.appcompat.widget.e0_2;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;

import compat.MarginSupport;
import compat.ViewSupport;

import res.Dimens;
import res.Ids;
import res.Layouts;
import res.Styleables;

import styling.ThemeResources;

import util.TintModes;

/**
 * The class has no standard view constructors, so it is built in code with its owning
 * TextInputLayout, whose context it uses and whose edit text it reads.
 */
@SuppressLint("ViewConstructor")
public final class StartIconLayout extends LinearLayout {
  public final TextInputLayout inputLayout;

  public final e0_2 prefixTextView;
  /**
   * Null when the attribute text is missing or empty. The prefix shows only when this is non-null
   * and prefixHidden is false.
   */
  public CharSequence prefixText;
  public final CheckableImageButton startIconView;
  public ColorStateList startIconTintList;
  public PorterDuff.Mode startIconTintMode;
  /**
   * Starts at 0, so a resolved size of 0 leaves the icon's minimum width and height untouched.
   */
  public int startIconMinSize;
  public ImageView.ScaleType startIconScaleType;
  public View.OnLongClickListener startIconLongClickListener;
  public boolean prefixHidden;

  public StartIconLayout(final TextInputLayout inputLayout, final TintTypedArray a) {
    super(inputLayout.getContext());
    this.inputLayout = inputLayout;

    setVisibility(GONE);
    setOrientation(HORIZONTAL);
    setLayoutParams(new FrameLayout.LayoutParams(
        FrameLayout.LayoutParams.WRAP_CONTENT,
        FrameLayout.LayoutParams.MATCH_PARENT,
        Gravity.START));

    // Inflated with this row as the parent for layout params but not attached. It is added at the
    // end, before the prefix, so the icon comes first in the row.
    startIconView = (CheckableImageButton) LayoutInflater.from(getContext())
        .inflate(Layouts.design_text_input_start_icon, this, false);

    prefixTextView = new e0_2(getContext(), null);

    // At a large font scale the icon's end margin is set to 0.
    if (ThemeResources.isLargeFontScale(getContext())) {
      MarginSupport.setMarginEnd(
          (ViewGroup.MarginLayoutParams) startIconView.getLayoutParams(), 0);
    }
    // startIconLongClickListener is still null at this point, so these steps clear the click and
    // long-click listeners and update clickability with no listener. setStartIconDrawable repeats
    // the same sequence for a null drawable.
    View.OnLongClickListener onLongClickListener = startIconLongClickListener;
    startIconView.setOnClickListener(null);
    IconSupport.updateClickable(startIconView, onLongClickListener);

    startIconLongClickListener = null;
    startIconView.setOnLongClickListener(null);
    IconSupport.updateClickable(startIconView, null);

    // Tint and tint mode are read before the drawable, so setStartIconDrawable can apply them.
    if (a.hasValue(Styleables.TextInputLayout_startIconTint)) {
      startIconTintList =
          ThemeResources.getColorStateList(getContext(), a,
              Styleables.TextInputLayout_startIconTint);
    }

    if (a.hasValue(Styleables.TextInputLayout_startIconTintMode)) {
      startIconTintMode =
          TintModes.parse(a.getInt(Styleables.TextInputLayout_startIconTintMode, -1),
              null);
    }

    if (a.hasValue(Styleables.TextInputLayout_startIconDrawable)) {
      setStartIconDrawable(a.getDrawable(Styleables.TextInputLayout_startIconDrawable));
      if (a.hasValue(Styleables.TextInputLayout_startIconContentDescription)) {
        CharSequence contentDescription =
            a.getText(Styleables.TextInputLayout_startIconContentDescription);
        if (startIconView.getContentDescription() != contentDescription) {
          startIconView.setContentDescription(contentDescription);
        }
      }
      // Checkable defaults to true and is read only when a drawable attribute is present.
      startIconView.setCheckable(
          a.getBoolean(Styleables.TextInputLayout_startIconCheckable, true));
    }

    // The size defaults to the material minimum touch target. A negative value aborts construction
    // with IllegalArgumentException.
    int startIconSize =
        a.getDimensionPixelSize(
            Styleables.TextInputLayout_startIconMinSize,
            getResources().getDimensionPixelSize(Dimens.mtrl_min_touch_target_size));

    if (startIconSize < 0) {
      throw new IllegalArgumentException("startIconSize cannot be less than 0");
    }
    if (startIconSize != startIconMinSize) {
      startIconMinSize = startIconSize;
      startIconView.setMinimumWidth(startIconSize);
      startIconView.setMinimumHeight(startIconSize);
    }

    if (a.hasValue(Styleables.TextInputLayout_startIconScaleType)) {
      startIconView.setScaleType(startIconScaleType = IconSupport.toScaleType(
          a.getInt(Styleables.TextInputLayout_startIconScaleType, -1)));
    }

    prefixTextView.setVisibility(GONE);
    prefixTextView.setId(Ids.textinput_prefix_text);
    prefixTextView.setLayoutParams(new LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

    ViewSupport.Accessibility.setLiveRegion(prefixTextView, 1);

    prefixTextView.setTextAppearance(
        a.getResourceId(Styleables.TextInputLayout_prefixTextAppearance, 0));
    if (a.hasValue(Styleables.TextInputLayout_prefixTextColor)) {
      prefixTextView.setTextColor(
          a.getColorStateList(Styleables.TextInputLayout_prefixTextColor));
    }
    // The raw text goes into the view even when it is empty; only prefixText is normalized to
    // null.
    CharSequence prefix = a.getText(Styleables.TextInputLayout_prefixText);
    // An empty prefix counts as no prefix for the visibility logic.
    prefixText = !TextUtils.isEmpty(prefix) ? prefix : null;
    prefixTextView.setText(prefix);

    updateVisibility();
    addView(startIconView);
    addView(prefixTextView);
  }

  /**
   * A non-null drawable is tinted, shows the icon and has its tint refreshed. A null drawable
   * hides the icon and strips its click listeners, clickability and content description.
   */
  public void setStartIconDrawable(Drawable startIconDrawable) {
    startIconView.setImageDrawable(startIconDrawable);
    if (startIconDrawable != null) {
      IconSupport.applyIconTint(inputLayout, startIconView, startIconTintList, startIconTintMode);
      setStartIconVisible(true);
      IconSupport.refreshIconTint(inputLayout, startIconView, startIconTintList);
    } else {
      setStartIconVisible(false);
      View.OnLongClickListener onLongClickListener = startIconLongClickListener;
      startIconView.setOnClickListener(null);
      IconSupport.updateClickable(startIconView, onLongClickListener);
      startIconLongClickListener = null;
      startIconView.setOnLongClickListener(null);
      IconSupport.updateClickable(startIconView, null);
      if (startIconView.getContentDescription() != null) {
        startIconView.setContentDescription(null);
      }
    }
  }

  public void setStartIconVisible(boolean visible) {
    // Only a change does anything. Any state other than VISIBLE counts as hidden, so GONE and
    // INVISIBLE both compare as false.
    if ((startIconView.getVisibility() == VISIBLE) != visible) {
      startIconView.setVisibility(visible ? VISIBLE : GONE);
      updatePrefixPadding();
      updateVisibility();
    }
  }

  // Without a visible start icon the prefix takes over the edit text's start padding.
  public void updatePrefixPadding() {
    TextView editText = inputLayout.d;
    if (editText == null) {
      return;
    }
    int startPadding;
    boolean _case = startIconView.getVisibility() == VISIBLE;
    // For example, an edit text start padding of 48 with the icon hidden gives the prefix a start
    // padding of 48; with the icon shown the prefix gets 0.
    if (!_case) {
      startPadding = ViewSupport.Padding.getStart(editText);
    } else {
      startPadding = 0;
    }
    e0_2 edt = prefixTextView;
    // Top and bottom copy the edit text's compound padding so the prefix lines up vertically with
    // the typed text. The end gap comes from a dimension resource.
    int compoundPaddingTop = editText.getCompoundPaddingTop();
    int start = startPadding;
    int end = getContext()
        .getResources()
        .getDimensionPixelSize(Dimens.material_input_text_to_prefix_suffix_padding);
    int compoundPaddingBottom = editText.getCompoundPaddingBottom();

    ViewSupport.Padding.setRelative(edt, start, compoundPaddingTop, end,
        compoundPaddingBottom);
  }

  // The layout stays shown while either the start icon or the prefix is visible.
  public void updateVisibility() {
    // For example, prefixText "$" with prefixHidden false shows both the prefix and the row even
    // when the icon is GONE. With prefixText null and the icon GONE, both are hidden.
    int prefixVisibility = (prefixText == null || prefixHidden) ? GONE : VISIBLE;
    final boolean startIconVisible = (startIconView.getVisibility() == VISIBLE || (prefixVisibility == VISIBLE));
    int startIconLayoutVisibility = startIconVisible ? VISIBLE : GONE;
    setVisibility(startIconLayoutVisibility);
    prefixTextView.setVisibility(prefixVisibility);
    inputLayout.p();
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // Padding is recomputed after each measure, so the prefix follows changes to the edit text's
    // padding made after construction.
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    updatePrefixPadding();
  }
}
