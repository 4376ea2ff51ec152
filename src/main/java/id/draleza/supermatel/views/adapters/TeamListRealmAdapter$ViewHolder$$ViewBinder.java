/*
 * Looks up the four views of a team-member row by id and stores them in a
 * TeamListRealmAdapter.ViewHolder. It returns an unbinder that later nulls those same four fields.
 * bind has to run first, and unbind works only once because the unbinder drops its holder after
 * the first call.
 */
package id.draleza.supermatel.views.adapters;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import id.draleza.supermatel.R;

public class TeamListRealmAdapter$ViewHolder$$ViewBinder<T extends TeamListRealmAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    TeamListViewHolderUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted field name when the id is absent, so every id looked
    // up here must exist in the inflated row.
    view = finder.findRequiredView(source, R.id.tvMemberName, "field 'tvMemberName'");
    target.tvMemberName = finder.castView(view, R.id.tvMemberName, "field 'tvMemberName'");
    view = finder.findRequiredView(source, R.id.tvMemberPhone, "field 'tvMemberPhone'");
    target.tvMemberPhone = finder.castView(view, R.id.tvMemberPhone, "field 'tvMemberPhone'");
    view = finder.findRequiredView(source, R.id.imEditMember, "field 'imEditMember'");
    target.imEditMember = finder.castView(view, R.id.imEditMember, "field 'imEditMember'");
    // The id relx fills the field rel; the message names the field, not the id.
    view = finder.findRequiredView(source, R.id.relx, "field 'rel'");
    target.rel = finder.castView(view, R.id.relx, "field 'rel'");
    return unbinder;
  }

  public TeamListViewHolderUnbinder<T> createUnbinder(T target) {
    return new TeamListViewHolderUnbinder<>(target);
  }

  public static class TeamListViewHolderUnbinder<T extends TeamListRealmAdapter.ViewHolder> implements Unbinder {
    public T holder;

    public TeamListViewHolderUnbinder(T holder) {
      this.holder = holder;
    }

    @Override public final void unbind() {
      T target = holder;
      // A null holder means unbind already ran, so a second call fails loudly instead of doing
      // nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      holder = null;
    }

    /**
     * This must null exactly the fields bind assigned, so a field added to bind needs a matching
     * line here.
     */
    public void clearFields(T target) {
      target.tvMemberName = null;
      target.tvMemberPhone = null;
      target.imEditMember = null;
      target.rel = null;
    }
  }
}
