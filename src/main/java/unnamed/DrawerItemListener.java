/*
 * Handles taps on the navigation drawer's menu by mapping each item id to an action on the hosting
 * NavagationDrawerActivity: closing the drawer, launching a screen or system picker, opening a
 * confirmation dialog, or calling one of the activity's own helpers. The drawer, the settings
 * flags and the backup, account-type and contact helpers all live in that activity. Dialog buttons
 * are wired to small listener classes that receive this listener so they can reach the same
 * activity. Picker results come back to the activity under the request codes passed here, so those
 * codes must stay in step with its result handling.
 */
package unnamed;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.DalnoNia.Debt.AllAcountes.Dailay_acount;
import com.DalnoNia.Debt.CurencyActivity;
import com.DalnoNia.Debt.LogOutCancelListener;
import com.DalnoNia.Debt.MainActivity;
import com.DalnoNia.Debt.NavagationDrawerActivity;
import com.DalnoNia.Debt.R;
import com.DalnoNia.Debt.RekldfoseDsporets;
import com.DalnoNia.Debt.Sandooqe;
import com.DalnoNia.Debt.Setting_Apps;
import com.DalnoNia.Debt.Sualkszbscripalksjdlztions;
import com.DalnoNia.Debt.TaxActivity;
import com.DalnoNia.Debt.UserActivity;
import com.DalnoNia.Debt.settingesActivityes.SpinerActivityD;
import com.google.android.material.navigation.NavigationView;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Listener set on the drawer's NavigationView; returning true tells the view the item was handled
 * and may be shown as selected, while false leaves the id unhandled.
 */
public final class DrawerItemListener implements NavigationView.OnNavigationItemSelectedListener {
    /**
     * Host activity passed once at construction; every branch and every helper listener reaches
     * the drawer, settings and helpers through it.
     */
    public final NavagationDrawerActivity activity;

    public DrawerItemListener(NavagationDrawerActivity activity) {
        this.activity = activity;
    }

    /**
     * Picks the branch by menu item id; every listed id returns true whether or not its action
     * succeeds, and any other id falls through to return false.
     */
    @Override
    public final boolean onNavigationItemSelected(MenuItem menuItem) {
        Intent intent;
        Dialog d;
        SweetAlertDialog alertDialog;

        // Local copy shadows the field so each branch reads the same host reference.
        NavagationDrawerActivity activity = this.activity;
        switch (menuItem.getItemId()) {
            case R.id.Restore_back_up_data:
                // The drawer is closed before the picker opens so it is not left open when the
                // user returns.
                activity.drawer.closeDrawer(Gravity.START);

                Intent intent_upload = new Intent();
                // A wildcard type lets any file be picked, since a saved backup file may not carry
                // a recognizable type.
                intent_upload.setType("*/*");
                intent_upload.setAction(Intent.ACTION_GET_CONTENT);
                // The chosen file comes back to the activity's result callback under request code
                // 12, which is how it tells a restore pick apart from a backup save.
                activity.startActivityForResult(Intent.createChooser(intent_upload, "Select DB File"), 12);

                return true;

            case R.id.back_up_data:
                activity.drawer.closeDrawer(Gravity.START);
                // ACTION_CREATE_DOCUMENT asks the user where to create a new file;
                // CATEGORY_OPENABLE limits the targets to ones the app can open as a stream.
                Intent intent_d = new Intent(Intent.ACTION_CREATE_DOCUMENT);
                intent_d.addCategory(Intent.CATEGORY_OPENABLE);
                intent_d.setType("application/octet-stream");
                // The suggested file name is the current time in year_month_day hour:minute:second
                // AM/PM form; with 12-hour hours the AM/PM marker keeps morning and evening saves
                // apart.
                intent_d.putExtra(Intent.EXTRA_TITLE, new SimpleDateFormat("yyyy_MM_dd hh:mm:ss a").format(new Date()));

                // The created document's location returns to the activity under request code 1000.
                activity.startActivityForResult(intent_d, 1000);

                return true;

            case R.id.back_up_data_google:
                activity.drawer.closeDrawer(Gravity.START);

                // The flag is stored as a string, so only the exact lowercase "true" runs the
                // backup through the activity's handler with action code 7; any other value, such
                // as "True", opens MainActivity instead.
                if (activity.settings.getGoogleBackupEnabled().equals("true")) {
                    activity.handleBackupAction(7);
                } else {
                    intent = new Intent(activity, MainActivity.class);

                    activity.startActivity(intent);
                }

                return true;
            case R.id.change_to_another_device:
                activity.drawer.closeDrawers();
                try {

                    // Confirmation dialog whose confirm button is handled by
                    // ChangeDeviceConfirmListener; nothing beyond showing the dialog happens in
                    // this branch.
                    alertDialog = new SweetAlertDialog(activity, 0)
                            .setContentText("سوف يتم تسجيل الخروج من هذا الجهاز ولن تستطيع فتحه في هذا الجهاز مرةَ اخرى ، هل تريد المتابعة ؟")
                            .setConfirmText("نعم")
                            .setConfirmClickListener(new ChangeDeviceConfirmListener(this));
                    // Any exception while building or showing the dialog is caught and dropped,
                    // and the item is still reported as handled.
                    alertDialog.setCancelButton("الغاء", new LogOutCancelListener()).show();

                } catch (Exception e) {

                }

                return true;
            case R.id.explan_app:
                String not7 = "";
                // Without a connection only a toast is shown and no link is opened.
                if (!activity.isOnline(activity)) {
                    not7 += activity.getResources().getString(R.string.no_inter_conection);
                    Toast.makeText(activity, not7, Toast.LENGTH_SHORT).show();
                } else {
                    try {
                        SharedPreferences Language = activity.getSharedPreferences
                                ("linkeVideo",
                                        Context.MODE_PRIVATE);

                        String linkde = "https://youtu.be/exampleVid1";
                        // The video link is read from the "linkeVideo" preferences under key
                        // "vide_display"; if nothing has been stored there, the built-in default
                        // link is used.
                        String vide_display = Language.getString("vide_display", linkde);

                        Intent intent1 = new Intent(Intent.ACTION_VIEW, Uri.parse(vide_display));
                        intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // Setting the package limits the view intent to that one app; if no
                        // matching activity exists, startActivity throws and the catch below shows
                        // a toast with the exception text appended.
                        intent1.setPackage("com.google.android.youtube");
                        activity.startActivity(intent1);
                    } catch (Exception e) {
                        not7 += activity.getResources().getString(R.string.display_note_video) + e;
                        Toast.makeText(activity, not7, Toast.LENGTH_SHORT).show();
                    }
                }

                return true;

            case R.id.payment_app_enaple:

                intent = new Intent(activity, Sualkszbscripalksjdlztions.class);
                // Both subscription items open the same screen with the same true extra, so they
                // behave identically.
                intent.putExtra("enableFromNavagitons", true);
                activity.startActivity(intent);
                return true;

            case R.id.enaple_app_sub:
                intent = new Intent(activity, Sualkszbscripalksjdlztions.class);
                intent.putExtra("enableFromNavagitons", true);
                activity.startActivity(intent);
                return true;
            case R.id.google_drive_setting: {
                activity.drawer.closeDrawer(Gravity.START);
                intent = new Intent(activity, MainActivity.class);

                activity.startActivity(intent);
                return true;
            }
            case R.id.restore_up_data_google: {
                activity.drawer.closeDrawer(Gravity.START);
                intent = new Intent(activity, MainActivity.class);

                activity.startActivity(intent);
                return true;
            }
            case R.id.language_app: {
                activity.drawer.closeDrawers();
                // The confirm button is labelled for English and handled by
                // EnglishLanguageListener, while the cancel button is relabelled for Arabic and
                // handled by ArabicLanguageListener; building the dialog changes nothing by
                // itself.
                d = new SweetAlertDialog(activity, 0)
                        .setContentText(activity.getResources().getString(R.string.chsoe_language_app))
                        .setConfirmText(activity.getResources().getString(R.string.english_language))
                        .setConfirmClickListener(new EnglishLanguageListener(this))
                        .setCancelButton(activity.getResources().getString(R.string.arabic_language), new ArabicLanguageListener(this));
                d.show();
                return true;
            }
            case R.id.sandooq_navagatione: {
                activity.drawer.closeDrawer(Gravity.START);

                // Same string-flag check: only "true" opens Sandooqe; otherwise a status toast is
                // shown and the settings screen opens.
                if (activity.settings.getSandooqEnabled().equals("true")) {
                    intent = new Intent(activity, Sandooqe.class);

                    activity.startActivity(intent);

                } else {
                    Toast.makeText(activity, activity.getResources().getString(R.string.sandoq_status), Toast.LENGTH_SHORT).show();
                    intent = new Intent(activity, Setting_Apps.class);
                    activity.startActivity(intent);
                }
                return true;
            }
            case R.id.nav_settinges_activityes_sp: {
                activity.drawer.closeDrawer(Gravity.START);

                intent = new Intent(activity.getApplicationContext(), SpinerActivityD.class);

                activity.startActivity(intent);

                return true;
            }

            case R.id.nav_type_acaount: {
                activity.drawer.closeDrawers();
                // The account-type choice is left entirely to the activity's dialog helper.
                activity.showAccountTypeDialog();
                return true;
            }
            case R.id.nav_stock: {
                // Shows a notice only; unlike most items, this one does not close the drawer.
                Toast.makeText(activity, "قـــريباَ", Toast.LENGTH_LONG).show();

                return true;
            }

            case R.id.nav_about: {
                activity.drawer.closeDrawer(Gravity.START);

                d = new Dialog(activity);
                // The title bar must be removed before setContentView, since Android rejects
                // window feature requests once content has been added.
                d.requestWindowFeature(Window.FEATURE_NO_TITLE);
                d.setCancelable(true);
                d.setContentView(R.layout.about_us);

                ImageView send_message_by_whatsapp_for_maqas = d.findViewById(R.id.send_message_by_whatsapp_for_maqas);

                // The image's click listener receives both this listener and the open dialog.
                send_message_by_whatsapp_for_maqas.setOnClickListener(new AboutDialogListener(this, d));
                d.show();
                return true;
            }
            case R.id.nav_works: {
                activity.drawer.closeDrawer(Gravity.START);

                d = new Dialog(activity);
                d.requestWindowFeature(Window.FEATURE_NO_TITLE);
                d.setCancelable(true);
                d.setContentView(R.layout.a_works);

                LinearLayout send_message_by_whatsapp_for_maqasdd = d.findViewById(R.id.send_message_by_whatsapp_for_maqas_play_stroe);
                // Same pattern as the about dialog, with a different layout and a LinearLayout as
                // the clickable view.
                send_message_by_whatsapp_for_maqasdd.setOnClickListener(new WorksDialogListener(this, d));
                d.show();

                return true;
            }
            case R.id.nav_home_drawer: {
                // Starts the host activity's class again with a plain intent; the drawer is not
                // closed first.
                intent = new Intent(activity, NavagationDrawerActivity.class);
                activity.startActivity(intent);
                return true;
            }
            case R.id.nav_user_profile_drawer: {
                intent = new Intent(activity, UserActivity.class);
                activity.startActivity(intent);
                return true;
            }
            case R.id.reportes: {
                activity.drawer.closeDrawer(Gravity.START);
                intent = new Intent(activity.getApplicationContext(), RekldfoseDsporets.class);
                activity.startActivity(intent);
                return true;
            }
            case R.id.setting_tax: {
                // Unlike most items, this one starts its screen without closing the drawer.
                intent = new Intent(activity.getApplicationContext(), TaxActivity.class);
                activity.startActivity(intent);
                return true;
            }

            case R.id.crueny_type_defalute: {
                activity.drawer.closeDrawer(Gravity.START);

                intent = new Intent(activity.getApplicationContext(), CurencyActivity.class);
                activity.startActivity(intent);

                return true;


            }
            case R.id.nav_log_out: {
                activity.drawer.closeDrawers();
                try {

                    // Same pattern as the device-change dialog, with LogoutClickListener handling
                    // the confirm button and exceptions dropped the same way.
                    alertDialog = new SweetAlertDialog(activity, 0)
                            .setContentText("هل انت متأكد من تسجيل الخروج ؟")
                            .setConfirmText("نعم")
                            .setConfirmClickListener(new LogoutClickListener(this));
                    alertDialog.setCancelButton("الغاء", new LogOutCancelListener()).show();

                } catch (Exception e) {

                }

                return true;
            }

            case R.id.nav_opinion:
            // Both items run the activity's contact helper; any exception it throws is ignored.
            case R.id.contactWithUse: {

                activity.drawer.closeDrawer(Gravity.START);

                try {
                    activity.contatce_with_admin_app();
                } catch (Exception ignored) {

                }


                return true;

            }
            case R.id.taqeem: {

                try {
                    // The market scheme is tried first; if no app handles it, the
                    // ActivityNotFoundException sends the user to the web store page instead.
                    activity.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=com.example.ledger")));
                } catch (ActivityNotFoundException anfe) {
                    intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=com.example.ledger"));
                    activity.startActivity(intent);

                    return true;
                }

                return true;
            }
            case R.id.share_file_backUp: {
                activity.drawer.closeDrawer(Gravity.START);
                // Hands action code 2 to the same backup handler used by the cloud backup item.
                activity.handleBackupAction(2);
                return true;
            }
            case R.id.share_applicaiton: {
                activity.drawer.closeDrawer(Gravity.START);
                try {
                    Intent intent_share = new Intent(Intent.ACTION_SEND);
                    intent_share.setType("text/plain");
                    String yourShareText = "";
                    intent_share.putExtra(Intent.EXTRA_SUBJECT, "" + activity.getResources().getString(R.string.nav_header_title));
                    yourShareText = "\n" + activity.getResources().getString(R.string.share_app) + "  ";
                    intent_share.putExtra(Intent.EXTRA_TEXT, yourShareText
                            + "https://play.google.com/store/apps/details?id=com.example.ledger\n\n");
                    // A chooser is always shown so the user picks the target app; the subject
                    // comes from the header title and the text ends with the store link.
                    activity.startActivity(Intent.createChooser(intent_share, "" + activity.getResources().getString(R.string.share_via)));

                } catch (Exception e) {
                }
                return true;
            }

            case R.id.search_fast: {
                activity.drawer.closeDrawer(Gravity.START);

                activity.getSharedPreferences("cruency",
                        Context.MODE_PRIVATE);

                // Opens the daily account screen in a search mode: zero ids, zero balance, an
                // empty phone and a name label taken from the search string resource.
                intent = new Intent(activity, Dailay_acount.class);
                intent.putExtra("totalBalence", 0);
                intent.putExtra("idAcount", 0);
                intent.putExtra("idTypeAcount", 0);
                intent.putExtra("nameAcont", activity.getResources().getString(R.string.search_any_data));

                intent.putExtra("price_pice_tailor", 0);
                intent.putExtra("phoneP", "");
                // The int 1 is joined as text, so the start value is a fixed string rather than
                // one computed from the current date.
                intent.putExtra("dateStart", "2022-0" + 1 + "-01");

                // The mode value is passed as the string "5", not as an int.
                intent.putExtra("checkActivity", "5");
                intent.putExtra("currency_type", activity.settings.getCurrencyType());

                activity.startActivity(intent);
                return true;

            }


        }
        // Ids not matched above reach here and are reported as unhandled.
        return false;
    }
}
