/*
 * Binds the dialog_rebate layout to typed fields. inflate builds the view tree from
 * R.layout.dialog_rebate and hands its root to bind, which looks up twenty-seven child views by id
 * and passes them, with the root, to the private constructor. Each field is final and set once, so
 * a binding object exists only when every required child was found. If any lookup comes back null,
 * bind throws a NullPointerException naming the first missing id instead of returning a partly
 * filled binding. Callers take the root from getRoot and reach the children through the public
 * fields.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.paifa.operator.R;

public final class DialogRebateBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is private and exposed only through getRoot, and bind casts it
   * to ConstraintLayout only after every child lookup has succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The two Guideline children are found under guideline_left and guideline_right and are bound
   * like any other child, so a layout lacking either one fails in bind rather than later.
   */
  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  /**
   * Found under iv_cancel. Like every public field here it is non-null once the binding exists, so
   * callers can use it without null checks.
   */
  @NonNull
  public final ImageView ivCancel;

  /**
   * Each TextView field matches an id of the same words in snake_case, for example tvExample1 to
   * tv_example1 and tvExampleParagraph4 to tv_example_paragraph4.
   */
  @NonNull
  public final TextView tvExample;

  @NonNull
  public final TextView tvExample1;

  @NonNull
  public final TextView tvExample2;

  @NonNull
  public final TextView tvExample3;

  @NonNull
  public final TextView tvExample4;

  @NonNull
  public final TextView tvExampleParagraph1;

  @NonNull
  public final TextView tvExampleParagraph2;

  @NonNull
  public final TextView tvExampleParagraph3;

  @NonNull
  public final TextView tvExampleParagraph4;

  @NonNull
  public final TextView tvFormula;

  @NonNull
  public final TextView tvFormula1;

  @NonNull
  public final TextView tvFormula2;

  @NonNull
  public final TextView tvFormulaParagraph1;

  @NonNull
  public final TextView tvFormulaParagraph2;

  @NonNull
  public final TextView tvGrant1;

  @NonNull
  public final TextView tvGrantParagraph1;

  @NonNull
  public final TextView tvQualificationParagraph1;

  @NonNull
  public final TextView tvRebateGrant;

  @NonNull
  public final TextView tvRebateQualification;

  @NonNull
  public final TextView tvStoreCode;

  @NonNull
  public final TextView tvStoreCode1;

  @NonNull
  public final TextView tvStoreCodeParagraph1;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so bind accepts a view of any class under view_line.
   */
  @NonNull
  public final View viewLine;

  /**
   * Private, so instances come only from bind, which passes only non-null views. The parameter
   * order must match the call in bind, because many arguments share the type TextView and a swap
   * would still compile but put views in the wrong fields.
   */
  private DialogRebateBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guidelineLeft,
      @NonNull Guideline guidelineRight, @NonNull ImageView ivCancel, @NonNull TextView tvExample,
      @NonNull TextView tvExample1, @NonNull TextView tvExample2, @NonNull TextView tvExample3,
      @NonNull TextView tvExample4, @NonNull TextView tvExampleParagraph1,
      @NonNull TextView tvExampleParagraph2, @NonNull TextView tvExampleParagraph3,
      @NonNull TextView tvExampleParagraph4, @NonNull TextView tvFormula,
      @NonNull TextView tvFormula1, @NonNull TextView tvFormula2,
      @NonNull TextView tvFormulaParagraph1, @NonNull TextView tvFormulaParagraph2,
      @NonNull TextView tvGrant1, @NonNull TextView tvGrantParagraph1,
      @NonNull TextView tvQualificationParagraph1, @NonNull TextView tvRebateGrant,
      @NonNull TextView tvRebateQualification, @NonNull TextView tvStoreCode,
      @NonNull TextView tvStoreCode1, @NonNull TextView tvStoreCodeParagraph1,
      @NonNull TextView tvTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.ivCancel = ivCancel;
    this.tvExample = tvExample;
    this.tvExample1 = tvExample1;
    this.tvExample2 = tvExample2;
    this.tvExample3 = tvExample3;
    this.tvExample4 = tvExample4;
    this.tvExampleParagraph1 = tvExampleParagraph1;
    this.tvExampleParagraph2 = tvExampleParagraph2;
    this.tvExampleParagraph3 = tvExampleParagraph3;
    this.tvExampleParagraph4 = tvExampleParagraph4;
    this.tvFormula = tvFormula;
    this.tvFormula1 = tvFormula1;
    this.tvFormula2 = tvFormula2;
    this.tvFormulaParagraph1 = tvFormulaParagraph1;
    this.tvFormulaParagraph2 = tvFormulaParagraph2;
    this.tvGrant1 = tvGrant1;
    this.tvGrantParagraph1 = tvGrantParagraph1;
    this.tvQualificationParagraph1 = tvQualificationParagraph1;
    this.tvRebateGrant = tvRebateGrant;
    this.tvRebateQualification = tvRebateQualification;
    this.tvStoreCode = tvStoreCode;
    this.tvStoreCode1 = tvStoreCode1;
    this.tvStoreCodeParagraph1 = tvStoreCodeParagraph1;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRebateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given, the inflater uses it to build the root's layout params but still
   * inflates detached, and attachment is done here with addView. parent may be null only when
   * attachToParent is false, since addView would otherwise be called on null.
   */
  @NonNull
  public static DialogRebateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new layout root rather than the parent, and bind
    // needs that root.
    View root = inflater.inflate(R.layout.dialog_rebate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRebateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // In this labeled block, a break jumps past the return to the exception code, with id still
    // holding the lookup that failed. Example: if tv_formula1 is absent, the first thirteen
    // lookups succeed, the fourteenth sets id to R.id.tv_formula1 and breaks, and the later
    // lookups are never tried even if those views are missing too.
    missingId: {
      id = R.id.guideline_left;
      // findChildViewById searches the children of rootView, so rootView's own id does not count
      // as a match.
      Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = R.id.guideline_right;
      Guideline guidelineRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRight == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.tv_example;
      TextView tvExample = ViewBindings.findChildViewById(rootView, id);
      if (tvExample == null) {
        break missingId;
      }

      id = R.id.tv_example1;
      TextView tvExample1 = ViewBindings.findChildViewById(rootView, id);
      if (tvExample1 == null) {
        break missingId;
      }

      id = R.id.tv_example2;
      TextView tvExample2 = ViewBindings.findChildViewById(rootView, id);
      if (tvExample2 == null) {
        break missingId;
      }

      id = R.id.tv_example3;
      TextView tvExample3 = ViewBindings.findChildViewById(rootView, id);
      if (tvExample3 == null) {
        break missingId;
      }

      id = R.id.tv_example4;
      TextView tvExample4 = ViewBindings.findChildViewById(rootView, id);
      if (tvExample4 == null) {
        break missingId;
      }

      id = R.id.tv_example_paragraph1;
      TextView tvExampleParagraph1 = ViewBindings.findChildViewById(rootView, id);
      if (tvExampleParagraph1 == null) {
        break missingId;
      }

      id = R.id.tv_example_paragraph2;
      TextView tvExampleParagraph2 = ViewBindings.findChildViewById(rootView, id);
      if (tvExampleParagraph2 == null) {
        break missingId;
      }

      id = R.id.tv_example_paragraph3;
      TextView tvExampleParagraph3 = ViewBindings.findChildViewById(rootView, id);
      if (tvExampleParagraph3 == null) {
        break missingId;
      }

      id = R.id.tv_example_paragraph4;
      TextView tvExampleParagraph4 = ViewBindings.findChildViewById(rootView, id);
      if (tvExampleParagraph4 == null) {
        break missingId;
      }

      id = R.id.tv_formula;
      TextView tvFormula = ViewBindings.findChildViewById(rootView, id);
      if (tvFormula == null) {
        break missingId;
      }

      id = R.id.tv_formula1;
      TextView tvFormula1 = ViewBindings.findChildViewById(rootView, id);
      if (tvFormula1 == null) {
        break missingId;
      }

      id = R.id.tv_formula2;
      TextView tvFormula2 = ViewBindings.findChildViewById(rootView, id);
      if (tvFormula2 == null) {
        break missingId;
      }

      id = R.id.tv_formula_paragraph1;
      TextView tvFormulaParagraph1 = ViewBindings.findChildViewById(rootView, id);
      if (tvFormulaParagraph1 == null) {
        break missingId;
      }

      id = R.id.tv_formula_paragraph2;
      TextView tvFormulaParagraph2 = ViewBindings.findChildViewById(rootView, id);
      if (tvFormulaParagraph2 == null) {
        break missingId;
      }

      id = R.id.tv_grant1;
      TextView tvGrant1 = ViewBindings.findChildViewById(rootView, id);
      if (tvGrant1 == null) {
        break missingId;
      }

      id = R.id.tv_grant_paragraph1;
      TextView tvGrantParagraph1 = ViewBindings.findChildViewById(rootView, id);
      if (tvGrantParagraph1 == null) {
        break missingId;
      }

      id = R.id.tv_qualification_paragraph1;
      TextView tvQualificationParagraph1 = ViewBindings.findChildViewById(rootView, id);
      if (tvQualificationParagraph1 == null) {
        break missingId;
      }

      id = R.id.tv_rebate_grant;
      TextView tvRebateGrant = ViewBindings.findChildViewById(rootView, id);
      if (tvRebateGrant == null) {
        break missingId;
      }

      id = R.id.tv_rebate_qualification;
      TextView tvRebateQualification = ViewBindings.findChildViewById(rootView, id);
      if (tvRebateQualification == null) {
        break missingId;
      }

      id = R.id.tv_store_code;
      TextView tvStoreCode = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreCode == null) {
        break missingId;
      }

      id = R.id.tv_store_code1;
      TextView tvStoreCode1 = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreCode1 == null) {
        break missingId;
      }

      id = R.id.tv_store_code_paragraph1;
      TextView tvStoreCodeParagraph1 = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreCodeParagraph1 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      // Typed as plain View, so any class is accepted here. In the typed lookups above, a view of
      // the wrong class would fail with a ClassCastException at the assignment rather than break
      // to the missing-id message.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after every lookup has passed, so a missing child
      // is reported before a wrong root type would raise a ClassCastException.
      return new DialogRebateBinding((ConstraintLayout) rootView, guidelineLeft, guidelineRight,
          ivCancel, tvExample, tvExample1, tvExample2, tvExample3, tvExample4, tvExampleParagraph1,
          tvExampleParagraph2, tvExampleParagraph3, tvExampleParagraph4, tvFormula, tvFormula1,
          tvFormula2, tvFormulaParagraph1, tvFormulaParagraph2, tvGrant1, tvGrantParagraph1,
          tvQualificationParagraph1, tvRebateGrant, tvRebateQualification, tvStoreCode,
          tvStoreCode1, tvStoreCodeParagraph1, tvTitle, viewLine);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, for example one
    // ending in id/tv_formula1, so the message is readable. It would itself throw if the id were
    // unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding and no partial state reach the caller; the failure surfaces as a
    // NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
