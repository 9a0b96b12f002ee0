/*
 * Holds final references to a form's widgets: a button, a clear image button, a container, and
 * four text inputs each paired with an input layout. The constructor stores them in parameter
 * order, so callers must pass the views in exactly that sequence. The view model is not part of
 * construction and is attached afterwards through the public mViewModel field.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import editing.EventEditionViewModel;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class AbstractEntryFormBinding extends ViewDataBinding {
  @NonNull
  public final Button mButton;

  @NonNull
  public final ConstraintLayout mContainer;

  @NonNull
  public final TextInputEditText mFirstInput;

  @NonNull
  public final TextInputEditText mSecondInput;

  @NonNull
  public final TextInputEditText mThirdInput;

  @NonNull
  public final TextInputEditText mFourthInput;

  @NonNull
  public final ImageButton mClearButton;

  @NonNull
  public final TextInputLayout mFirstInputLayout;

  @NonNull
  public final TextInputLayout mSecondInputLayout;

  @NonNull
  public final TextInputLayout mThirdInputLayout;

  @NonNull
  public final TextInputLayout mFourthInputLayout;

  public AbstractEntryFormBinding(View _root,
      Button button, ConstraintLayout container, TextInputEditText firstInput,
      TextInputEditText secondInput, TextInputEditText thirdInput, TextInputEditText fourthInput,
      ImageButton clearButton, TextInputLayout firstInputLayout, TextInputLayout secondInputLayout,
      TextInputLayout thirdInputLayout, TextInputLayout fourthInputLayout) {
    // No binding component is passed, and the base class is told to track one locally observed
    // field.
    super(null, _root, 1);
    this.mButton = button;
    this.mContainer = container;
    this.mFirstInput = firstInput;
    this.mSecondInput = secondInput;
    this.mThirdInput = thirdInput;
    this.mFourthInput = fourthInput;
    this.mClearButton = clearButton;
    this.mFirstInputLayout = firstInputLayout;
    this.mSecondInputLayout = secondInputLayout;
    this.mThirdInputLayout = thirdInputLayout;
    this.mFourthInputLayout = fourthInputLayout;
  }

  /**
   * Neither final nor set by the constructor, so it stays null until a caller assigns it.
   */
  public EventEditionViewModel mViewModel;
}
