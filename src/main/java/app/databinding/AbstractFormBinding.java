/*
 * Abstract binding that holds final references to the widgets of a large form: a button, seven
 * check boxes, two text inputs, two image buttons, nine linear layouts, a radio group, seven radio
 * buttons, four spinners, six text views, an input layout and three plain views. The constructor
 * hands the root to ViewDataBinding and then copies its forty-three view arguments into these
 * fields one to one. Subclasses implement setSelected, while mChecked and mViewModel are ordinary
 * mutable fields that callers set directly.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.dialog.LotteryDuplicateViewModel;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Every view field is public and final, so callers reach widgets directly and none can be swapped
 * out after construction.
 */
public abstract class AbstractFormBinding extends ViewDataBinding {
  @NonNull
  public final Button button;

  @NonNull
  public final CheckBox checkBox1;

  @NonNull
  public final CheckBox checkBox2;

  @NonNull
  public final CheckBox checkBox3;

  @NonNull
  public final CheckBox checkBox4;

  @NonNull
  public final CheckBox checkBox5;

  @NonNull
  public final CheckBox checkBox6;

  @NonNull
  public final CheckBox checkBox7;

  @NonNull
  public final TextInputEditText input1;

  @NonNull
  public final TextInputEditText input2;

  @NonNull
  public final ImageButton imageButton1;

  @NonNull
  public final ImageButton imageButton2;

  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final LinearLayout layout2;

  @NonNull
  public final LinearLayout layout3;

  @NonNull
  public final LinearLayout layout4;

  @NonNull
  public final LinearLayout layout5;

  @NonNull
  public final LinearLayout layout6;

  @NonNull
  public final LinearLayout layout7;

  @NonNull
  public final LinearLayout layout8;

  @NonNull
  public final LinearLayout layout9;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton radioButton1;

  @NonNull
  public final RadioButton radioButton2;

  @NonNull
  public final RadioButton radioButton3;

  @NonNull
  public final RadioButton radioButton4;

  @NonNull
  public final RadioButton radioButton5;

  @NonNull
  public final RadioButton radioButton6;

  @NonNull
  public final RadioButton radioButton7;

  @NonNull
  public final Spinner spinner1;

  @NonNull
  public final Spinner spinner2;

  @NonNull
  public final Spinner spinner3;

  @NonNull
  public final Spinner spinner4;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextInputLayout textInputLayout;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  /**
   * Each argument lands in the field of the same name; many parameters share a type, so two views
   * of one type passed in swapped order still compile but bind the wrong widgets.
   */
  public AbstractFormBinding(View _root,
      Button button, CheckBox checkBox1, CheckBox checkBox2, CheckBox checkBox3, CheckBox checkBox4,
      CheckBox checkBox5, CheckBox checkBox6, CheckBox checkBox7, TextInputEditText input1,
      TextInputEditText input2, ImageButton imageButton1, ImageButton imageButton2,
      LinearLayout layout1, LinearLayout layout2, LinearLayout layout3, LinearLayout layout4,
      LinearLayout layout5, LinearLayout layout6, LinearLayout layout7, LinearLayout layout8,
      LinearLayout layout9, RadioGroup radioGroup, RadioButton radioButton1,
      RadioButton radioButton2, RadioButton radioButton3, RadioButton radioButton4,
      RadioButton radioButton5, RadioButton radioButton6, RadioButton radioButton7,
      Spinner spinner1, Spinner spinner2, Spinner spinner3, Spinner spinner4, TextView textView1,
      TextView textView2, TextView textView3, TextView textView4, TextView textView5,
      TextView textView6, TextInputLayout textInputLayout, View view1, View view2, View view3) {
    // No binding component is supplied, and the base class is told to track two locally observed
    // fields.
    super(null, _root, 2);
    this.button = button;
    this.checkBox1 = checkBox1;
    this.checkBox2 = checkBox2;
    this.checkBox3 = checkBox3;
    this.checkBox4 = checkBox4;
    this.checkBox5 = checkBox5;
    this.checkBox6 = checkBox6;
    this.checkBox7 = checkBox7;
    this.input1 = input1;
    this.input2 = input2;
    this.imageButton1 = imageButton1;
    this.imageButton2 = imageButton2;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layout3 = layout3;
    this.layout4 = layout4;
    this.layout5 = layout5;
    this.layout6 = layout6;
    this.layout7 = layout7;
    this.layout8 = layout8;
    this.layout9 = layout9;
    this.radioGroup = radioGroup;
    this.radioButton1 = radioButton1;
    this.radioButton2 = radioButton2;
    this.radioButton3 = radioButton3;
    this.radioButton4 = radioButton4;
    this.radioButton5 = radioButton5;
    this.radioButton6 = radioButton6;
    this.radioButton7 = radioButton7;
    this.spinner1 = spinner1;
    this.spinner2 = spinner2;
    this.spinner3 = spinner3;
    this.spinner4 = spinner4;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textInputLayout = textInputLayout;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
  }

  /**
   * Declared abstract, so each concrete binding decides how the flag reaches its views; nothing in
   * this class stores or reads it.
   */
  public abstract void setSelected(boolean selected);

  /**
   * A plain public field with no setter here, so assigning it triggers no notification or rebind
   * from this class.
   */
  public boolean mChecked;

  /**
   * Left null by the constructor; it holds whatever view model a caller assigns later.
   */
  public LotteryDuplicateViewModel mViewModel;
}
