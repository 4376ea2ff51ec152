/*
 * Binds six LoginActivity views by resource id onto the activity's public fields and returns an
 * unbinder that sets them back to null. Each lookup throws if the view is missing or has the wrong
 * type. No listeners are attached here, so LoginActivity wires its own click handling. The
 * unbinder keeps the activity until unbind, which throws if it is called a second time.
 */
package id.draleza.supermatel.views.activities;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import id.draleza.supermatel.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    LoginUnbinder<T> unbinder = createUnbinder(target);
    // The lookups run in the same order that clearViews uses when it nulls the fields.
    target.relMessage = finder.castView(finder.findRequiredView(source, R.id.relMessage, "field 'relMessage'"), R.id.relMessage, "field 'relMessage'");
    target.tvMessage = finder.castView(finder.findRequiredView(source, R.id.tvMessage, "field 'tvMessage'"), R.id.tvMessage, "field 'tvMessage'");
    target.tvMoreInfo = finder.castView(finder.findRequiredView(source, R.id.tvMoreInfo, "field 'tvMoreInfo'"), R.id.tvMoreInfo, "field 'tvMoreInfo'");
    target.relEmail = finder.castView(finder.findRequiredView(source, R.id.relEmail, "field 'relEmail'"), R.id.relEmail, "field 'relEmail'");
    target.relWhatsapp = finder.castView(finder.findRequiredView(source, R.id.relWhatsapp, "field 'relWhatsapp'"), R.id.relWhatsapp, "field 'relWhatsapp'");
    target.relR2 = finder.castView(finder.findRequiredView(source, R.id.relR2, "field 'relR2'"), R.id.relR2, "field 'relR2'");
    return unbinder;
  }

  public LoginUnbinder<T> createUnbinder(T target) {
    return new LoginUnbinder<T>(target);
  }

  public static class LoginUnbinder<T extends LoginActivity> implements Unbinder {
    public T target;

    public LoginUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      this.target = null;
    }

    /**
     * Clears exactly the six fields that bind assigns; a new binding must be added to both lists.
     */
    public void clearViews(T target) {
      target.relMessage = null;
      target.tvMessage = null;
      target.tvMoreInfo = null;
      target.relEmail = null;
      target.relWhatsapp = null;
      target.relR2 = null;
    }
  }
}
