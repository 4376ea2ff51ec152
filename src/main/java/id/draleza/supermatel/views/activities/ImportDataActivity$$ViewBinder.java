/*
 * Wires an import screen: bind assigns each view field from the layout and attaches debounced
 * click listeners that call eight of the target's methods. The returned unbinder nulls those
 * fields and removes the listeners. For each clickable view, the found view is stored on the
 * unbinder before its listener is set, so clearViews can reach it later. The tvTemplate view has a
 * listener but no field, so it is reachable only through the unbinder. Call bind once per target
 * and unbind at most once after it.
 */
package id.draleza.supermatel.views.activities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import id.draleza.supermatel.R;

/**
 * Binds the annotated views of the import screen and wires its eight click handlers.
 */
public class ImportDataActivity$$ViewBinder<T extends ImportDataActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Made before any lookup so each clickable view can be stored on it as soon as it is found.
    ImportDataUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the id is missing from source and castView throws on a wrong
    // type; the description names both the field and the method, so the error points at both users
    // of the view.
    view = finder.findRequiredView(source, R.id.btnCancel, "field 'btnCancel' and method 'onCanelNonPremium'");
    target.btnCancel = finder.castView(view, R.id.btnCancel, "field 'btnCancel'");
    // Kept so clearViews can detach this listener through the unbinder, independent of
    // target.btnCancel.
    unbinder.onCanelNonPremiumView = view;
    // The debounced listener ignores repeat taps arriving before the previous one is handled, and
    // it holds the captured target until clearViews removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onCanelNonPremium();
        }
    });
    view = finder.findRequiredView(source, R.id.btnMoreInfo, "field 'btnMoreInfo' and method 'showPremiumInformation'");
    target.btnMoreInfo = finder.castView(view, R.id.btnMoreInfo, "field 'btnMoreInfo'");
    unbinder.showPremiumInformationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.showPremiumInformation();
        }
    });
    view = finder.findRequiredView(source, R.id.tvBatal, "field 'tvBatal' and method 'onBatalClick'");
    target.tvBatal = finder.castView(view, R.id.tvBatal, "field 'tvBatal'");
    unbinder.onBatalClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onBatalClick();
        }
    });
    // Views without a handler need no scratch variable or unbinder entry: one lookup and cast
    // assigns the field.
    target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
    target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.imageButtonHelp, "field 'imageButtonHelp' and method 'onHelpClick'");
    target.imageButtonHelp = finder.castView(view, R.id.imageButtonHelp, "field 'imageButtonHelp'");
    unbinder.onHelpClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onHelpClick();
        }
    });
    target.relErrorAuth = finder.castView(finder.findRequiredView(source, R.id.relErrorAuth, "field 'relErrorAuth'"), R.id.relErrorAuth, "field 'relErrorAuth'");
    // Tapping calls onRetryCheckAuthClicked, which runs the authorization check again after a
    // failed attempt.
    view = finder.findRequiredView(source, R.id.tvCheckAuthRetry, "field 'tvCheckAuthRetry' and method 'onRetryCheckAuthClicked'");
    target.tvCheckAuthRetry = finder.castView(view, R.id.tvCheckAuthRetry, "field 'tvCheckAuthRetry'");
    unbinder.onRetryCheckAuthClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onRetryCheckAuthClicked();
        }
    });
    target.relLoadingSimpan = finder.castView(finder.findRequiredView(source, R.id.relLoadingSimpan, "field 'relLoadingSimpan'"), R.id.relLoadingSimpan, "field 'relLoadingSimpan'");
    view = finder.findRequiredView(source, R.id.tvChooseFile, "field 'tvChooseFile' and method 'onChooseFileClick'");
    target.tvChooseFile = finder.castView(view, R.id.tvChooseFile, "field 'tvChooseFile'");
    unbinder.onChooseFileClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onChooseFileClick();
        }
    });
    target.relProgress = finder.castView(finder.findRequiredView(source, R.id.relProgress, "field 'relProgress'"), R.id.relProgress, "field 'relProgress'");
    target.relNonPremium = finder.castView(finder.findRequiredView(source, R.id.relNonPremium, "field 'relNonPremium'"), R.id.relNonPremium, "field 'relNonPremium'");
    target.relData = finder.castView(finder.findRequiredView(source, R.id.relData, "field 'relData'"), R.id.relData, "field 'relData'");
    // onSimpanClick only opens the save confirmation dialog; storing happens in its positive
    // button.
    view = finder.findRequiredView(source, R.id.tvSimpan, "field 'tvSimpan' and method 'onSimpanClick'");
    target.tvSimpan = finder.castView(view, R.id.tvSimpan, "field 'tvSimpan'");
    unbinder.onSimpanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onSimpanClick();
        }
    });
    target.relCancelSave = finder.castView(finder.findRequiredView(source, R.id.relCancelSave, "field 'relCancelSave'"), R.id.relCancelSave, "field 'relCancelSave'");
    target.tvInfoPremium = finder.castView(finder.findRequiredView(source, R.id.tvInfoPremium, "field 'tvInfoPremium'"), R.id.tvInfoPremium, "field 'tvInfoPremium'");
    target.relAuth = finder.castView(finder.findRequiredView(source, R.id.relAuth, "field 'relAuth'"), R.id.relAuth, "field 'relAuth'");
    target.tvProgressUpdate = finder.castView(finder.findRequiredView(source, R.id.tvProgressUpdate, "field 'tvProgressUpdate'"), R.id.tvProgressUpdate, "field 'tvProgressUpdate'");
    target.relSuksesSimpan = finder.castView(finder.findRequiredView(source, R.id.relSuksesSimpan, "field 'relSuksesSimpan'"), R.id.relSuksesSimpan, "field 'relSuksesSimpan'");
    target.relLoadingAuth = finder.castView(finder.findRequiredView(source, R.id.relLoadingAuth, "field 'relLoadingAuth'"), R.id.relLoadingAuth, "field 'relLoadingAuth'");
    // Looked up only for its listener: there is no matching field, so the description names just
    // the method and clearViews has no field to null for it.
    view = finder.findRequiredView(source, R.id.tvTemplate, "method 'onTemplateClick'");
    unbinder.onTemplateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onTemplateClick();
        }
    });
    // The unbinder holds the target and the eight clickable views until unbind is called.
    return unbinder;
  }

  public ImportDataUnbinder<T> createUnbinder(T target) {
    return new ImportDataUnbinder<T>(target);
  }

  /**
   * Holds the bound target plus one view per click handler; a null target marks the bindings as
   * already cleared.
   */
  public static class ImportDataUnbinder<T extends ImportDataActivity> implements Unbinder {
    public T target;

    /**
     * Each field holds the view whose listener calls the method of the same name, and each is set
     * by bind; on an unbinder made without bind they stay null.
     */
    public View onCanelNonPremiumView;
    public View showPremiumInformationView;
    public View onBatalClickView;
    public View onHelpClickView;
    public View onRetryCheckAuthClickedView;
    public View onChooseFileClickView;
    public View onSimpanClickView;
    public View onTemplateClickView;

    public ImportDataUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, since the first call sets target to null below.
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      this.target = null;
    }

    /**
     * Each listener is removed through the view stored on this unbinder, and the target's field is
     * nulled after it; this removes the listeners' references to the activity.
     */
    public void clearViews(T target) {
      this.onCanelNonPremiumView.setOnClickListener(null);
      target.btnCancel = null;
      this.showPremiumInformationView.setOnClickListener(null);
      target.btnMoreInfo = null;
      this.onBatalClickView.setOnClickListener(null);
      target.tvBatal = null;
      target.recyclerView = null;
      target.toolbar = null;
      this.onHelpClickView.setOnClickListener(null);
      target.imageButtonHelp = null;
      target.relErrorAuth = null;
      this.onRetryCheckAuthClickedView.setOnClickListener(null);
      target.tvCheckAuthRetry = null;
      target.relLoadingSimpan = null;
      this.onChooseFileClickView.setOnClickListener(null);
      target.tvChooseFile = null;
      target.relProgress = null;
      target.relNonPremium = null;
      target.relData = null;
      this.onSimpanClickView.setOnClickListener(null);
      target.tvSimpan = null;
      target.relCancelSave = null;
      target.tvInfoPremium = null;
      target.relAuth = null;
      target.tvProgressUpdate = null;
      target.relSuksesSimpan = null;
      target.relLoadingAuth = null;
      // The template view has no field on the target, so only its listener is removed; the eight
      // View fields here are left set after unbind.
      this.onTemplateClickView.setOnClickListener(null);
    }
  }
}
