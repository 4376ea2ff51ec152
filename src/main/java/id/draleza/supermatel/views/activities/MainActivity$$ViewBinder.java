/*
 * Binds the views of MainActivity's layout to the activity's fields, wires five click handlers,
 * and returns an object that undoes all of it. bind looks up each view by its resource ID through
 * the supplied Finder, casts it to the field's declared type and stores it on the target. For five
 * of those views it also installs a debounced click listener that calls a method on the activity.
 * The ActivityUnbinder that bind returns keeps the target and those five views, and its unbind
 * nulls every field and removes the listeners. bind must complete before unbind runs, and unbind
 * may run only once per unbinder.
 */
package id.draleza.supermatel.views.activities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import id.draleza.supermatel.R;

/**
 * The type parameter T lets this binder serve MainActivity or any subclass, because every
 * assignment below writes to fields declared on MainActivity.
 */
public class MainActivity$$ViewBinder<T extends MainActivity> implements ViewBinder<T> {
    /**
     * Looks up and assigns views in a fixed order. If a required view is absent or has the wrong
     * type, the Finder throws and names the field from the description string. bind then stops
     * with the earlier fields already set and returns no unbinder. source is whatever root the
     * Finder searches, so the same code works for any root the caller passes.
     */
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // Created before any lookup so that each click-bound view can be recorded on it as soon as
        // that view is found. The unbinder needs those references later to remove the listeners.
        ActivityUnbinder<T> unbinder = createUnbinder(target);
        // Scratch holder reused for each view that also gets a click listener. The same View
        // instance is cast into the field, stored on the unbinder and given the listener.
        View view;
        // findRequiredView fetches the view by ID and castView converts it to the type of rootRel.
        // The third argument only describes the binding in the error raised when either step
        // fails.
        target.rootRel = finder.castView(
                finder.findRequiredView(source,R.id.rootRel,"field 'rootRel'"),
                R.id.rootRel, "field 'rootRel'");
        target.toolbar = finder.castView(
                finder.findRequiredView(source,R.id.toolbar,"field 'toolbar'"),
                R.id.toolbar, "field 'toolbar'");
        // The field name and the resource ID differ here (etNote is read from R.id.tvNote).
        // Renaming either one in the layout or the activity must keep this pair matched. The same
        // holds below for progressBar, tvDateDialog, navView, drawer and relListAlasanHapus.
        target.etNote = finder.castView(
                finder.findRequiredView(source,R.id.tvNote,"field 'etNote'"),
                R.id.tvNote, "field 'etNote'");
        target.progressBar = finder.castView(
                finder.findRequiredView(source,R.id.progressBar2,"field 'progressBar'"),
                R.id.progressBar2, "field 'progressBar'");
        target.imNavicon = finder.castView(
                finder.findRequiredView(source,R.id.imNavicon,"field 'imNavicon'"),
                R.id.imNavicon, "field 'imNavicon'");
        target.etNopol = finder.castView(
                finder.findRequiredView(source,R.id.etNopol,"field 'etNopol'"),
                R.id.etNopol, "field 'etNopol'");
        target.tvMyData = finder.castView(
                finder.findRequiredView(source,R.id.tvMyData,"field 'tvMyData'"),
                R.id.tvMyData, "field 'tvMyData'");
        target.btnUpdateApp = finder.castView(
                finder.findRequiredView(source,R.id.btnUpdateApp,"field 'btnUpdateApp'"),
                R.id.btnUpdateApp, "field 'btnUpdateApp'");
        target.tvNopol = finder.castView(
                finder.findRequiredView(source,R.id.tvNopol,"field 'tvNopol'"),
                R.id.tvNopol, "field 'tvNopol'");
        target.relExpiredAppVersion = finder.castView(
                finder.findRequiredView(source,R.id.relExpiredAppVersion,"field 'relExpiredAppVersion'"),
                R.id.relExpiredAppVersion, "field 'relExpiredAppVersion'");
        target.imShowHideKeyboard = finder.castView(
                finder.findRequiredView(source,R.id.imShowHideKeyboard,"field 'imShowHideKeyboard'"),
                R.id.imShowHideKeyboard, "field 'imShowHideKeyboard'");
        target.imShowKeyboard = finder.castView(
                finder.findRequiredView(source,R.id.imShowKeyboard,"field 'imShowKeyboard'"),
                R.id.imShowKeyboard, "field 'imShowKeyboard'");
        target.imHideKeyboard = finder.castView(
                finder.findRequiredView(source,R.id.imHideKeyboard,"field 'imHideKeyboard'"),
                R.id.imHideKeyboard, "field 'imHideKeyboard'");
        target.relKeyboard = finder.castView(
                finder.findRequiredView(source,R.id.relKeyboard,"field 'relKeyboard'"),
                R.id.relKeyboard, "field 'relKeyboard'");
        target.relativeLayout = finder.castView(
                finder.findRequiredView(source,R.id.relativeLayout,"field 'relativeLayout'"),
                R.id.relativeLayout, "field 'relativeLayout'");
        target.tvTotalData = finder.castView(
                finder.findRequiredView(source,R.id.tvTotalData,"field 'tvTotalData'"),
                R.id.tvTotalData, "field 'tvTotalData'");
        target.tvSimpanCatatan = finder.castView(
                finder.findRequiredView(source,R.id.tvSimpanCatatan,"field 'tvSimpanCatatan'"),
                R.id.tvSimpanCatatan, "field 'tvSimpanCatatan'");
        target.tvDataFound = finder.castView(
                finder.findRequiredView(source,R.id.tvDataFound,"field 'tvDataFound'"),
                R.id.tvDataFound, "field 'tvDataFound'");
        target.tvNewDataAvailable = finder.castView(
                finder.findRequiredView(source,R.id.tvNewDataAvailable,"field 'tvNewDataAvailable'"),
                R.id.tvNewDataAvailable, "field 'tvNewDataAvailable'");
        target.recyclerview = finder.castView(
                finder.findRequiredView(source,R.id.recyclerview,"field 'recyclerview'"),
                R.id.recyclerview, "field 'recyclerview'");
        target.tvNopolDialog = finder.castView(
                finder.findRequiredView(source,R.id.tvNopolDialog,"field 'tvNopolDialog'"),
                R.id.tvNopolDialog, "field 'tvNopolDialog'");
        target.tvDateDialog = finder.castView(
                finder.findRequiredView(source,R.id.tvDate,"field 'tvDateDialog'"),
                R.id.tvDate, "field 'tvDateDialog'");
        target.relDetailDialog = finder.castView(
                finder.findRequiredView(source,R.id.relDetailDialog,"field 'relDetailDialog'"),
                R.id.relDetailDialog, "field 'relDetailDialog'");
        target.tvModelTahunWarnaDialog = finder.castView(
                finder.findRequiredView(source,R.id.tvModelTahunWarnaDialog,"field 'tvModelTahunWarnaDialog'"),
                R.id.tvModelTahunWarnaDialog, "field 'tvModelTahunWarnaDialog'");
        target.tvLeasingCabangDialog = finder.castView(
                finder.findRequiredView(source,R.id.tvLeasingCabangDialog,"field 'tvLeasingCabangDialog'"),
                R.id.tvLeasingCabangDialog, "field 'tvLeasingCabangDialog'");
        target.tvNomorRangkaDialog = finder.castView(
                finder.findRequiredView(source,R.id.tvNomorRangkaDialog,"field 'tvNomorRangkaDialog'"),
                R.id.tvNomorRangkaDialog, "field 'tvNomorRangkaDialog'");
        target.btnRePermission = finder.castView(
                finder.findRequiredView(source,R.id.btnRePermission,"field 'btnRePermission'"),
                R.id.btnRePermission, "field 'btnRePermission'");
        target.tvNomorMesinDialog = finder.castView(
                finder.findRequiredView(source,R.id.tvNomorMesinDialog,"field 'tvNomorMesinDialog'"),
                R.id.tvNomorMesinDialog, "field 'tvNomorMesinDialog'");
        target.tvNamaPemilikDialog = finder.castView(
                finder.findRequiredView(source,R.id.tvNamaPemilikDialog,"field 'tvNamaPemilikDialog'"),
                R.id.tvNamaPemilikDialog, "field 'tvNamaPemilikDialog'");
        target.tvOvd = finder.castView(
                finder.findRequiredView(source,R.id.tvOvd,"field 'tvOvd'"),
                R.id.tvOvd, "field 'tvOvd'");
        target.relDate = finder.castView(
                finder.findRequiredView(source,R.id.relDate,"field 'relDate'"),
                R.id.relDate, "field 'relDate'");
        target.tvWarning = finder.castView(
                finder.findRequiredView(source,R.id.tvWarning,"field 'tvWarning'"),
                R.id.tvWarning, "field 'tvWarning'");
        target.tvSisaHutangDialog = finder.castView(
                finder.findRequiredView(source,R.id.tvSisaHutangDialog,"field 'tvSisaHutangDialog'"),
                R.id.tvSisaHutangDialog, "field 'tvSisaHutangDialog'");
        target.imCloseDialog = finder.castView(
                finder.findRequiredView(source,R.id.imCloseDialog,"field 'imCloseDialog'"),
                R.id.imCloseDialog, "field 'imCloseDialog'");
        target.tvCekStatus = finder.castView(
                finder.findRequiredView(source,R.id.tvCekStatus,"field 'tvCekStatus'"),
                R.id.tvCekStatus, "field 'tvCekStatus'");
        target.navView = finder.castView(
                finder.findRequiredView(source,R.id.nav_view,"field 'navView'"),
                R.id.nav_view, "field 'navView'");
        target.relLoading = finder.castView(
                finder.findRequiredView(source,R.id.relLoading,"field 'relLoading'"),
                R.id.relLoading, "field 'relLoading'");
        target.relInfo = finder.castView(
                finder.findRequiredView(source,R.id.relInfo,"field 'relInfo'"),
                R.id.relInfo, "field 'relInfo'");
        target.relPermission = finder.castView(
                finder.findRequiredView(source,R.id.relPermission,"field 'relPermission'"),
                R.id.relPermission, "field 'relPermission'");
        target.imCloseInfo = finder.castView(
                finder.findRequiredView(source,R.id.imCloseInfo,"field 'imCloseInfo'"),
                R.id.imCloseInfo, "field 'imCloseInfo'");
        target.relDeleteVehicle = finder.castView(
                finder.findRequiredView(source,R.id.relDeleteVehicle,"field 'relDeleteVehicle'"),
                R.id.relDeleteVehicle, "field 'relDeleteVehicle'");
        target.relInfoDialog = finder.castView(
                finder.findRequiredView(source,R.id.relInfoDialog,"field 'relInfoDialog'"),
                R.id.relInfoDialog, "field 'relInfoDialog'");
        target.relNotification = finder.castView(
                finder.findRequiredView(source,R.id.relNotification,"field 'relNotification'"),
                R.id.relNotification, "field 'relNotification'");
        // Looked up once and kept in view because it serves two bindings: the field
        // imageNotification and the click that calls showNotificationDialog. The description names
        // both, so an error for a missing ID reports every binding that depends on it.
        view = finder.findRequiredView(
                source,R.id.imageNotification ,"field 'imageNotification' and method 'showNotificationDialog'");
        target.imageNotification = finder.castView(
                view,R.id.imageNotification, "field 'imageNotification'");
        // Recorded on the unbinder because clearFields must reach this exact view to remove its
        // listener, independently of the activity field it also nulls.
        unbinder.notificationView = view;
        // DebouncingOnClickListener ignores clicks that arrive before the main thread processes
        // the reset it posts after a handled click. This applies across all such listeners, so a
        // fast double tap runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // target is captured by this listener, so the view keeps the activity reachable
                // until clearFields sets the listener back to null.
                target.showNotificationDialog();
            }
        });
        target.imageCloseNotification = finder.castView(
                finder.findRequiredView(source,R.id.imageCloseNotification,"field 'imageCloseNotification'"),
                R.id.imageCloseNotification, "field 'imageCloseNotification'");
        target.imCloseMessage = finder.castView(
                finder.findRequiredView(source,R.id.imCloseMessage,"field 'imCloseMessage'"),
                R.id.imCloseMessage, "field 'imCloseMessage'");
        target.relMessage = finder.castView(
                finder.findRequiredView(source,R.id.relMessage,"field 'relMessage'"),
                R.id.relMessage, "field 'relMessage'");
        target.tvMessageTitle = finder.castView(
                finder.findRequiredView(source,R.id.tvMessageTitle,"field 'tvMessageTitle'"),
                R.id.tvMessageTitle, "field 'tvMessageTitle'");
        target.tvMessage = finder.castView(
                finder.findRequiredView(source,R.id.tvMessage,"field 'tvMessage'"),
                R.id.tvMessage, "field 'tvMessage'");
        target.tvSyncProgress = finder.castView(
                finder.findRequiredView(source,R.id.tvSyncProgress,"field 'tvSyncProgress'"),
                R.id.tvSyncProgress, "field 'tvSyncProgress'");
        target.spinner = finder.castView(
                finder.findRequiredView(source,R.id.spinner,"field 'spinner'"),
                R.id.spinner, "field 'spinner'");
        target.linNumpad = finder.castView(
                finder.findRequiredView(source,R.id.linNumpad,"field 'linNumpad'"),
                R.id.linNumpad, "field 'linNumpad'");
        target.linNumpad_2 = finder.castView(
                finder.findRequiredView(source,R.id.linNumpad_2,"field 'linNumpad_2'"),
                R.id.linNumpad_2, "field 'linNumpad_2'");
        target.del = finder.castView(
                finder.findRequiredView(source,R.id.del,"field 'del'"),
                R.id.del, "field 'del'");
        target.del_2 = finder.castView(
                finder.findRequiredView(source,R.id.del_2,"field 'del_2'"),
                R.id.del_2, "field 'del_2'");
        target.keyLine2 = finder.castView(
                finder.findRequiredView(source,R.id.keyLine2,"field 'keyLine2'"),
                R.id.keyLine2, "field 'keyLine2'");
        target.keyLine3 = finder.castView(
                finder.findRequiredView(source,R.id.keyLine3,"field 'keyLine3'"),
                R.id.keyLine3, "field 'keyLine3'");
        target.keyLine4 = finder.castView(
                finder.findRequiredView(source,R.id.keyLine4,"field 'keyLine4'"),
                R.id.keyLine4, "field 'keyLine4'");
        target.tvHapusDrPencarian = finder.castView(
                finder.findRequiredView(source,R.id.tvHapusDrPencarian,"field 'tvHapusDrPencarian'"),
                R.id.tvHapusDrPencarian, "field 'tvHapusDrPencarian'");
        // relTopNumpad3Rows comes from R.id.relTopBigNumpad and relTopNumpad2Rows from
        // R.id.relTopBigNumpad2Rows, so the two fields are told apart only by these IDs.
        target.relTopNumpad3Rows = finder.castView(
                finder.findRequiredView(source,R.id.relTopBigNumpad,"field 'relTopNumpad3Rows'"),
                R.id.relTopBigNumpad, "field 'relTopNumpad3Rows'");
        target.relTopNumpad2Rows = finder.castView(
                finder.findRequiredView(source,R.id.relTopBigNumpad2Rows,"field 'relTopNumpad2Rows'"),
                R.id.relTopBigNumpad2Rows, "field 'relTopNumpad2Rows'");
        // Same pattern as imageNotification. One lookup serves the tvSelengkapnya field and the
        // onInfoLengkapClick handler, and the view is kept on the unbinder for listener removal.
        view = finder.findRequiredView(
                source,R.id.tvSelengkapnya ,"field 'tvSelengkapnya' and method 'onInfoLengkapClick'");
        target.tvSelengkapnya = finder.castView(
                view,R.id.tvSelengkapnya, "field 'tvSelengkapnya'");
        unbinder.selengkapnyaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onInfoLengkapClick();
            }
        });
        target.crdFilter = finder.castView(
                finder.findRequiredView(source,R.id.crdFilter,"field 'crdFilter'"),
                R.id.crdFilter, "field 'crdFilter'");
        target.tvFilter = finder.castView(
                finder.findRequiredView(source,R.id.tvFilter,"field 'tvFilter'"),
                R.id.tvFilter, "field 'tvFilter'");
        target.imFilter = finder.castView(
                finder.findRequiredView(source,R.id.imFilter,"field 'imFilter'"),
                R.id.imFilter, "field 'imFilter'");
        // relForceCheckAuth, relGagalCheckAuth and relProgressCheckAuth are bound as plain fields.
        // Among these views, only btnRetryCheckAuth below gets a click handler.
        target.relForceCheckAuth = finder.castView(
                finder.findRequiredView(source,R.id.relForceCheckAuth,"field 'relForceCheckAuth'"),
                R.id.relForceCheckAuth, "field 'relForceCheckAuth'");
        target.relGagalCheckAuth = finder.castView(
                finder.findRequiredView(source,R.id.relGagalCheckAuth,"field 'relGagalCheckAuth'"),
                R.id.relGagalCheckAuth, "field 'relGagalCheckAuth'");
        target.relProgressCheckAuth = finder.castView(
                finder.findRequiredView(source,R.id.relProgressCheckAuth,"field 'relProgressCheckAuth'"),
                R.id.relProgressCheckAuth, "field 'relProgressCheckAuth'");
        // Its click calls onRetryCheckAuthClick, and the view is kept on the unbinder as
        // retryCheckAuthView.
        view = finder.findRequiredView(
                source,R.id.btnRetryCheckAuth ,"field 'btnRetryCheckAuth' and method 'onRetryCheckAuthClick'");
        target.btnRetryCheckAuth = finder.castView(
                view,R.id.btnRetryCheckAuth, "field 'btnRetryCheckAuth'");
        unbinder.retryCheckAuthView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRetryCheckAuthClick();
            }
        });
        target.drawer = finder.castView(
                finder.findRequiredView(source,R.id.drawer_layout,"field 'drawer'"),
                R.id.drawer_layout, "field 'drawer'");
        target.relInfoHapus = finder.castView(
                finder.findRequiredView(source,R.id.relInfoHapus,"field 'relInfoHapus'"),
                R.id.relInfoHapus, "field 'relInfoHapus'");
        target.tvInfoHapus = finder.castView(
                finder.findRequiredView(source,R.id.tvInfoHapus,"field 'tvInfoHapus'"),
                R.id.tvInfoHapus, "field 'tvInfoHapus'");
        target.progressInfoHapus = finder.castView(
                finder.findRequiredView(source,R.id.progressInfoHapus,"field 'progressInfoHapus'"),
                R.id.progressInfoHapus, "field 'progressInfoHapus'");
        target.relListAlasanHapus = finder.castView(
                finder.findRequiredView(source,R.id.relListAlasanDelete,"field 'relListAlasanHapus'"),
                R.id.relListAlasanDelete, "field 'relListAlasanHapus'");
        // Its click calls onCloseListAlasanHapus, and the view is kept on the unbinder as
        // closeListAlasanView.
        view = finder.findRequiredView(
                source,R.id.imCloseListAlasanHapus ,"field 'imCloseListAlasanHapus' and method 'onCloseListAlasanHapus'");
        target.imCloseListAlasanHapus = finder.castView(
                view,R.id.imCloseListAlasanHapus, "field 'imCloseListAlasanHapus'");
        unbinder.closeListAlasanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCloseListAlasanHapus();
            }
        });
        target.recyclerAlasanHapus = finder.castView(
                finder.findRequiredView(source,R.id.recyclerAlasanHapus,"field 'recyclerAlasanHapus'"),
                R.id.recyclerAlasanHapus, "field 'recyclerAlasanHapus'");
        // The call below must match the activity's method name onCLoseInfoHapus character for
        // character, including the capital L. Renaming the method in the activity therefore
        // requires the same change here and in this description.
        view = finder.findRequiredView(
                source,R.id.btnCloseInfoHapus ,"field 'btnCloseInfoHapus' and method 'onCLoseInfoHapus'");
        target.btnCloseInfoHapus = finder.castView(
                view,R.id.btnCloseInfoHapus, "field 'btnCloseInfoHapus'");
        unbinder.closeInfoHapusView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCLoseInfoHapus();
            }
        });
        target.relPenjelasanHapus = finder.castView(
                finder.findRequiredView(source,R.id.relPenjelasanHapus,"field 'relPenjelasanHapus'"),
                R.id.relPenjelasanHapus, "field 'relPenjelasanHapus'");
        // The caller keeps this unbinder to release the bindings later. At this point every field
        // above has been assigned and all five recorded click views are set, which clearFields
        // relies on.
        return unbinder;
    }
    /**
     * Holds what unbind needs: the target whose fields it clears and the five views whose click
     * listeners it removes. The target field also serves as the marker of whether the bindings are
     * still active.
     */
    public static class ActivityUnbinder<T extends MainActivity> implements Unbinder {
        /**
         * Set to null after unbind; a null value means the bindings have already been released.
         */
        public T target;
        /**
         * Each of these five fields holds the same View that bind stored into the matching
         * activity field and gave a listener. Keeping them here means listener removal does not
         * depend on the activity field, which clearFields nulls.
         */
        public View retryCheckAuthView;
        public View closeListAlasanView;
        public View closeInfoHapusView;
        public View notificationView;
        public View selengkapnyaView;
        /**
         * Stores only the activity. bind fills in the click views as it finds them, so until bind
         * reaches each one, that field is null.
         */
        public ActivityUnbinder(T target) {
            this.target = target;
        }
        
        /**
         * A second call throws IllegalStateException, because the first call set target to null.
         * This keeps a repeated release from reaching clearFields with a null target.
         */
        @Override
        public final void unbind() {
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }

            // Fields and listeners are cleared before target is dropped, because clearFields needs
            // the reference to write into.
            clearFields(target);
            // Releasing the reference lets the activity be collected even if the unbinder outlives
            // it, and marks this unbinder as spent.
            target = null;
        }
        /**
         * Nulls every field bind set, in the same order, and detaches the five click listeners,
         * each just before its field. Because it dereferences the stored click views, it expects a
         * completed bind. On an unbinder fresh from createUnbinder, the first setOnClickListener
         * call would throw NullPointerException.
         */
        public void clearFields(T target) {
            target.rootRel = null;
            target.toolbar = null;
            target.etNote = null;
            target.progressBar = null;
            target.imNavicon = null;
            target.etNopol = null;
            target.tvMyData = null;
            target.btnUpdateApp = null;
            target.tvNopol = null;
            target.relExpiredAppVersion = null;
            target.imShowHideKeyboard = null;
            target.imShowKeyboard = null;
            target.imHideKeyboard = null;
            target.relKeyboard = null;
            target.relativeLayout = null;
            target.tvTotalData = null;
            target.tvSimpanCatatan = null;
            target.tvDataFound = null;
            target.tvNewDataAvailable = null;
            target.recyclerview = null;
            target.tvNopolDialog = null;
            target.tvDateDialog = null;
            target.relDetailDialog = null;
            target.tvModelTahunWarnaDialog = null;
            target.tvLeasingCabangDialog = null;
            target.tvNomorRangkaDialog = null;
            target.btnRePermission = null;
            target.tvNomorMesinDialog = null;
            target.tvNamaPemilikDialog = null;
            target.tvOvd = null;
            target.relDate = null;
            target.tvWarning = null;
            target.tvSisaHutangDialog = null;
            target.imCloseDialog = null;
            target.tvCekStatus = null;
            target.navView = null;
            target.relLoading = null;
            target.relInfo = null;
            target.relPermission = null;
            target.imCloseInfo = null;
            target.relDeleteVehicle = null;
            target.relInfoDialog = null;
            target.relNotification = null;
            // Setting the listener to null drops the anonymous listener, and with it the
            // listener's captured reference to the activity.
            notificationView.setOnClickListener(null);
            target.imageNotification = null;
            target.imageCloseNotification = null;
            target.imCloseMessage = null;
            target.relMessage = null;
            target.tvMessageTitle = null;
            target.tvMessage = null;
            target.tvSyncProgress = null;
            target.spinner = null;
            target.linNumpad = null;
            target.linNumpad_2 = null;
            target.del = null;
            target.del_2 = null;
            target.keyLine2 = null;
            target.keyLine3 = null;
            target.keyLine4 = null;
            target.tvHapusDrPencarian = null;
            target.relTopNumpad3Rows = null;
            target.relTopNumpad2Rows = null;
            // As with the notification view, the listener is removed through the unbinder's own
            // reference before the activity's tvSelengkapnya field is cleared.
            selengkapnyaView.setOnClickListener(null);
            target.tvSelengkapnya = null;
            target.crdFilter = null;
            target.tvFilter = null;
            target.imFilter = null;
            target.relForceCheckAuth = null;
            target.relGagalCheckAuth = null;
            target.relProgressCheckAuth = null;
            // Detaches onRetryCheckAuthClick, so the retry button no longer reaches the activity
            // after unbind.
            retryCheckAuthView.setOnClickListener(null);
            target.btnRetryCheckAuth = null;
            target.drawer = null;
            target.relInfoHapus = null;
            target.tvInfoHapus = null;
            target.progressInfoHapus = null;
            target.relListAlasanHapus = null;
            closeListAlasanView.setOnClickListener(null);
            target.imCloseListAlasanHapus = null;
            target.recyclerAlasanHapus = null;
            closeInfoHapusView.setOnClickListener(null);
            target.btnCloseInfoHapus = null;
            // This is the last field bind assigns. Any field added to bind needs a matching line
            // here, or the activity keeps that view after unbind.
            target.relPenjelasanHapus = null;
        }
    }
    /**
     * Called once, at the start of bind. It only wraps the target and leaves the five click view
     * fields for bind to fill, so it is the single point where bind obtains its unbinder.
     */
    public ActivityUnbinder<T> createUnbinder(T target) {
        return new ActivityUnbinder<>(target);
    }
}
