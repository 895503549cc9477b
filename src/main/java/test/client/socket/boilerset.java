/*
 * Runs one screen that shows and edits a boiler set temperature and, for devices whose
 * _devdata_devtype contains "SKZP-03P" or "SKZP-04P", a second hysteresis value. Android lifecycle
 * callbacks are passed to the BA runtime, which raises named events that reach the static
 * underscore methods. The instance that is showing is kept in the static mostCurrent, and every
 * static handler reaches its views through it. onCreate waits for the first layout, then
 * afterFirstLayout raises globals, then activity_create, then activity_resume. The handlers read
 * device values from _serverservice, let the user step them, send them back through _serverservice
 * fields, and a 500 ms timer colours any edited field that differs from the device.
 */
package test.client.socket;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.samples.httputils2.httputils2service;

import b4a.example.dateutils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * One screen. Its view wrappers are instance fields, but its event handlers are static and work on
 * whichever instance mostCurrent holds.
 */
public class boilerset extends Activity implements B4AActivity {
   /**
    * Set in onCreate and onResume, and cleared in onPause. Static handlers that run while it is
    * null would throw on their first view access.
    */
   public static boilerset mostCurrent;
   public static final boolean fullScreen = false;
   public static final boolean includeTitle = true;
   /**
    * Set in onPause only when the instance is not finishing. It lets the next onCreate close a
    * stale instance that was left behind.
    */
   public static WeakReference<Activity> previousOne;
   BA activityBA;
   ActivityWrapper _activity;
   ArrayList<B4AMenuItem> menuItems;
   private static boolean processGlobalsRun;
   /**
    * Process-wide runtime. It is created once, by the first onCreate in the process, and outlives
    * each instance. activityBA is per instance and made in afterFirstLayout.
    */
   public static BA processBA;
   BALayout layout;
   static boolean isFirst;
   /**
    * Caches the subExists lookup for activity_keypress. Null means it has not been looked up yet,
    * which is why a Boolean is used and not a boolean.
    */
   private Boolean onKeySubExist;
   private Boolean onKeyUpSubExist;
   /**
    * Static guard so that WaitForLayout calls afterFirstLayout once per onCreate. onCreate resets
    * it to false.
    */
   static boolean afterFirstLayout;
   /**
    * Shared across instances. It is created in _process_globals and must exist before
    * _activity_create calls Initialize on it.
    */
   public static Timer _updatetimer = null;
   public Common __c = null;
   public ButtonWrapper _button1 = null;
   public EditTextWrapper _edittext1 = null;
   public ButtonWrapper _buttonminus = null;
   public ButtonWrapper _buttonplus = null;
   public ButtonWrapper _button2 = null;
   public LabelWrapper _label2 = null;
   public EditTextWrapper _edittext2 = null;
   public ButtonWrapper _button3 = null;
   public httputils2service _httputils2service = null;
   public dateutils _dateutils = null;
   public main _main = null;
   public setid _setid = null;
   public serverservice _serverservice = null;
   public dhwcirc _dhwcirc = null;
   public ch1_room _ch1_room = null;
   public ch1_mixer _ch1_mixer = null;
   public ch1_mixer2 _ch1_mixer2 = null;
   public co1_menu _co1_menu = null;
   public powrot _powrot = null;
   public ch1_mode _ch1_mode = null;
   public palnik_powietrze _palnik_powietrze = null;
   public palnik_modulacja _palnik_modulacja = null;
   public reg_pogodowy _reg_pogodowy = null;
   public ch2_setup _ch2_setup = null;
   public wykresy _wykresy = null;
   public statemanager _statemanager = null;
   public rozpalwygas _rozpalwygas = null;
   public dhwset _dhwset = null;
   public palnik_opcje _palnik_opcje = null;
   public moreinfo _moreinfo = null;
   public palnik_czuwanie _palnik_czuwanie = null;
   public palnik_praca _palnik_praca = null;
   public prog_czasowy _prog_czasowy = null;
   public ch1r_timers _ch1r_timers = null;
   public dhwc_timer _dhwc_timer = null;
   public ch2_timer _ch2_timer = null;
   public palnik_mode _palnik_mode = null;
   public dhwc_impuls _dhwc_impuls = null;
   public palnik_paliwo _palnik_paliwo = null;
   public charts _charts = null;
   public serwer _serwer = null;
   public palnik_menu _palnik_menu = null;
   public dhw_menu _dhw_menu = null;
   public wykresyopcje _wykresyopcje = null;

   /**
    * Sets up the process runtime on first use or closes the stale instance, installs an empty
    * BALayout, then starts polling for the first layout pass, because views can only be sized once
    * the layout has a width.
    */
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // A null processBA marks the first activity creation in this process. Device scale is set
      // here, once, from the screen density.
      if (processBA == null) {
         processBA = new BA(this.getApplicationContext(), null, null, "test.client.socket", "test.client.socket.boilerset");
         processBA.loadHtSubs(this.getClass());
         float density = this.getApplicationContext().getResources().getDisplayMetrics().density;
         BALayout.setDeviceScale(density);
      } else if (previousOne != null) {
         Activity previous = previousOne.get();
         // The instance recorded in onPause is finished unless it has already been collected or is
         // this very object.
         if (previous != null && previous != this) {
            BA.LogInfo("Killing previous instance (boilerset).");
            previous.finish();
         }
      }

      processBA.runHook("oncreate", this, null);
      mostCurrent = this;
      // The previous instance's activityBA is dropped so no event reaches a BA tied to a dead
      // layout. afterFirstLayout installs the new one.
      processBA.sharedProcessBA.activityBA = null;
      this.layout = new BALayout(this);
      this.setContentView(this.layout);
      afterFirstLayout = false;
      WaitForLayout waitForLayout = new WaitForLayout();
      // The first poll is posted here only when startFromActivity returns true. Polling starts 5
      // ms later and repeats in WaitForLayout until the layout has a width.
      if (ServiceHelper.StarterHelper.startFromActivity(processBA, waitForLayout, true)) {
         BA.handler.postDelayed(waitForLayout, 5L);
      }

   }

   /**
    * Runs once the layout is measured. The mostCurrent check skips an instance that a newer
    * onCreate has already replaced.
    */
   private void afterFirstLayout() {
      if (this == mostCurrent) {
         this.activityBA = new BA(this, this.layout, processBA, "test.client.socket", "test.client.socket.boilerset");
         processBA.sharedProcessBA.activityBA = new WeakReference<BA>(this.activityBA);
         // Resets view id numbering before the layout for this instance is loaded.
         ViewWrapper.lastId = 0;
         this._activity = new ActivityWrapper(this.activityBA, "activity");
         Msgbox.isDismissing = false;
         // In shell mode the runtime is told about the new activity through the SHELL event (only
         // on the first create) and the CREATE event, and the wrapper is rebuilt for shell use.
         if (BA.isShellModeRuntimeCheck(processBA)) {
            if (isFirst) {
               processBA.raiseEvent2(null, true, "SHELL", false);
            }

            processBA.raiseEvent2(null, true, "CREATE", true, "test.client.socket.boilerset", processBA, this.activityBA, this._activity, Common.Density, mostCurrent);
            this._activity.reinitializeForShell(this.activityBA, "activity");
         }

         initializeProcessGlobals();
         // globals must come before activity_create. _globals creates the view wrappers that
         // _activity_create and its LoadLayout call use, and without it those fields are null.
         initializeGlobals();
         BA.LogInfo("** Activity (boilerset) Create, isFirst = " + isFirst + " **");
         processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
         // isFirst is cleared only after activity_create has seen it. The first create in the
         // process gets true and later ones get false.
         isFirst = false;
         // On the first create, resume is raised here directly. onResume skips its posted resume
         // because activityBA was still null when it ran.
         if (this == mostCurrent) {
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (boilerset) Resume **");
            processBA.raiseEvent(null, "activity_resume");
            // invalidateOptionsMenu is called through reflection and only on API 11 or later. The
            // menu is rebuilt now that the globals and create code may have added items.
            if (Build.VERSION.SDK_INT >= 11) {
               try {
                  Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[])null);
               } catch (Exception e) {
                  e.printStackTrace();
               }
            }
         }
      }

   }

   private static void initializeGlobals() {
      processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
   }

   /**
    * Collects items that onCreateOptionsMenu turns into real menu entries. The list is created
    * lazily, so it stays null until the first item.
    */
   public void addMenuItem(B4AMenuItem item) {
      if (this.menuItems == null) {
         this.menuItems = new ArrayList<B4AMenuItem>();
      }

      this.menuItems.add(item);
   }

   /**
    * A hook that returns true takes over the whole menu. With no collected items it returns false,
    * so no menu is shown.
    */
   public boolean onCreateOptionsMenu(Menu menu) {
      super.onCreateOptionsMenu(menu);

      try {
         // The action bar home button is enabled through reflection only when an
         // activity_actionbarhomeclick sub exists. A failure is printed and menu building goes on.
         if (processBA.subExists("activity_actionbarhomeclick")) {
            Class actionBarClass = Class.forName("android.app.ActionBar");
            actionBarClass.getMethod("setHomeButtonEnabled", Boolean.TYPE).invoke(this.getClass().getMethod("getActionBar").invoke(this), true);
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

      if (processBA.runHook("oncreateoptionsmenu", this, new Object[]{menu})) {
         return true;
      } else {
         if (this.menuItems == null) {
            return false;
         } else {
            Iterator<B4AMenuItem> iterator = this.menuItems.iterator();

            while(iterator.hasNext()) {
               B4AMenuItem item = iterator.next();
               MenuItem menuItem = menu.add(item.title);
               if (item.drawable != null) {
                  menuItem.setIcon(item.drawable);
               }

               if (Build.VERSION.SDK_INT >= 11) {
                  try {
                     // Items flagged addToBar ask to be shown in the action bar when there is
                     // room, through reflection on API 11 and later.
                     if (item.addToBar) {
                        MenuItem.class.getMethod("setShowAsAction", Integer.TYPE).invoke(menuItem, MenuItem.SHOW_AS_ACTION_IF_ROOM);
                     }
                  } catch (Exception e) {
                     e.printStackTrace();
                  }
               }

               // The event name is lower-cased with the runtime culture, so a name like Save
               // raises save_click.
               menuItem.setOnMenuItemClickListener(new B4AMenuItemsClickListener(item.eventName.toLowerCase(BA.cul)));
            }

            return true;
         }
      }
   }

   public boolean onOptionsItemSelected(MenuItem item) {
      boolean handled;
      // The home button raises activity_actionbarhomeclick. Every other item goes to the platform,
      // since collected items have their own click listeners.
      if (item.getItemId() == android.R.id.home) {
         processBA.raiseEvent(null, "activity_actionbarhomeclick");
         handled = true;
      } else {
         handled = super.onOptionsItemSelected(item);
      }

      return handled;
   }

   public boolean onPrepareOptionsMenu(Menu menu) {
      super.onPrepareOptionsMenu(menu);
      processBA.runHook("onprepareoptionsmenu", this, new Object[]{menu});
      return true;
   }

   protected void onStart() {
      super.onStart();
      processBA.runHook("onstart", this, null);
   }

   protected void onStop() {
      super.onStop();
      processBA.runHook("onstop", this, null);
   }

   public void onWindowFocusChanged(boolean hasFocus) {
      super.onWindowFocusChanged(hasFocus);
      // The event is raised only when a handler sub exists.
      if (processBA.subExists("activity_windowfocuschanged")) {
         processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
      }

   }

   public static Class<?> getObject() {
      return boilerset.class;
   }

   /**
    * Key handling runs in this order: hook, then the activity_keypress sub, then the platform
    * default. A step that reports the key as handled stops the chain.
    */
   public boolean onKeyDown(int keyCode, KeyEvent event) {
      if (processBA.runHook("onkeydown", this, new Object[]{keyCode, event})) {
         return true;
      } else {
         // Looked up once per instance and then reused for every key press.
         if (this.onKeySubExist == null) {
            this.onKeySubExist = processBA.subExists("activity_keypress");
         }

         if (this.onKeySubExist) {
            // On API 18 and later, Back is handled in a posted runnable. The method returns true
            // at once, so the platform's own handling never runs for it.
            if (keyCode == KeyEvent.KEYCODE_BACK && Build.VERSION.SDK_INT >= 18) {
               HandleKeyDelayed delayed = new HandleKeyDelayed();
               delayed.keyCode = keyCode;
               BA.handler.post(delayed);
               return true;
            }

            // Other keys, and Back before API 18, are raised synchronously, so whether the key was
            // handled is known before this method returns.
            boolean handled = (new HandleKeyDelayed()).runDirectly(keyCode);
            if (handled) {
               return true;
            }
         }

         return super.onKeyDown(keyCode, event);
      }
   }

   /**
    * Same hook then sub order as onKeyDown, but with the activity_keyup sub and no delayed path
    * for Back.
    */
   public boolean onKeyUp(int keyCode, KeyEvent event) {
      if (processBA.runHook("onkeyup", this, new Object[]{keyCode, event})) {
         return true;
      } else {
         if (this.onKeyUpSubExist == null) {
            this.onKeyUpSubExist = processBA.subExists("activity_keyup");
         }

         if (this.onKeyUpSubExist) {
            Boolean handled = (Boolean)processBA.raiseEvent2(this._activity, false, "activity_keyup", false, keyCode);
            // Only an explicit false from the sub passes the key to the platform. A null or true
            // result counts as handled.
            return handled != null && !handled ? super.onKeyUp(keyCode, event) : true;
         } else {
            return super.onKeyUp(keyCode, event);
         }
      }
   }

   public void onNewIntent(Intent intent) {
      super.onNewIntent(intent);
      // Replaces the stored intent so later getIntent calls see the newest one.
      this.setIntent(intent);
      processBA.runHook("onnewintent", this, new Object[]{intent});
   }

   /**
    * Does nothing before afterFirstLayout has built _activity. Otherwise it raises activity_pause,
    * marks the runtime paused and clears mostCurrent.
    */
   public void onPause() {
      super.onPause();
      if (this._activity != null) {
         Msgbox.dismiss(true);
         // isFinishing tells a user close apart from a pause, and it is passed on as UserClosed.
         BA.LogInfo("** Activity (boilerset) Pause, UserClosed = " + this.activityBA.activity.isFinishing() + " **");
         if (mostCurrent != null) {
            processBA.raiseEvent2(this._activity, true, "activity_pause", false, this.activityBA.activity.isFinishing());
         }

         processBA.setActivityPaused(true);
         // From here until the next onResume, static handlers find no current instance.
         mostCurrent = null;
         if (!this.activityBA.activity.isFinishing()) {
            previousOne = new WeakReference<Activity>(this);
         }

         Msgbox.isDismissing = false;
         processBA.runHook("onpause", this, null);
      }

   }

   public void onDestroy() {
      super.onDestroy();
      // Clears the stale-instance link so a later onCreate does not try to finish a destroyed
      // activity.
      previousOne = null;
      processBA.runHook("ondestroy", this, null);
   }

   /**
    * mostCurrent is restored at once, but activity_resume is posted through ResumeMessage. Before
    * the first layout, activityBA is null and the resume comes from afterFirstLayout instead.
    */
   public void onResume() {
      super.onResume();
      mostCurrent = this;
      Msgbox.isDismissing = false;
      if (this.activityBA != null) {
         ResumeMessage message = new ResumeMessage(mostCurrent);
         BA.handler.post(message);
      }

      processBA.runHook("onresume", this, null);
   }

   protected void onActivityResult(int requestCode, int resultCode, Intent data) {
      // The result is handed to processBA, and the hook gets only the request and result codes,
      // not the data intent.
      processBA.onActivityResult(requestCode, resultCode, data);
      processBA.runHook("onactivityresult", this, new Object[]{requestCode, resultCode});
   }

   public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
      // One event is raised per permission, with true for a granted one. grantResults is indexed
      // in step with permissions.
      for(int index = 0; index < permissions.length; ++index) {
         Object[] params = new Object[]{permissions[index], grantResults[index] == PackageManager.PERMISSION_GRANTED};
         processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, params);
      }

   }

   /**
    * Loads the main class of this package through reflection and runs its process globals. Any
    * failure, such as a missing class or method, is rethrown as a RuntimeException and stops the
    * create.
    */
   public static void initializeProcessGlobals() {
      try {
         Class mainClass = Class.forName(BA.applicationContext.getPackageName() + ".main");
         mainClass.getMethod("initializeProcessGlobals").invoke(null, (Object[])null);
      } catch (Exception e) {
         throw new RuntimeException(e);
      }
   }

   /**
    * Loads the ViewBoilerSet layout, fills the fields from the device values, starts the timer and
    * shows the second row only for the two listed device types.
    */
   public static String _activity_create(boolean firstTime) throws Exception {
      mostCurrent._activity.LoadLayout("ViewBoilerSet", mostCurrent.activityBA);

      try {
         // Device values are scaled by 100
         mostCurrent._edittext1.setText(BA.ObjectToCharSequence((int)((int)Double.parseDouble(mostCurrent._serverservice._devdata_boilertempcmd) / 100.0)));
         if (mostCurrent._serverservice._devdata_devtype.contains("SKZP-03P")) {
            mostCurrent._edittext2.setText(BA.ObjectToCharSequence((int)((int)Double.parseDouble(mostCurrent._serverservice._devdata_buinthist) / 100.0)));
         } else if (mostCurrent._serverservice._devdata_devtype.contains("SKZP-04P")) {
            mostCurrent._edittext2.setText(BA.ObjectToCharSequence((int)((int)Double.parseDouble(mostCurrent._serverservice._devdata_buinthist) / 100.0)));
         }
      } catch (Exception e) {
         processBA.setLastException(e);
         Common.Log(Common.LastException(mostCurrent.activityBA).getMessage());
      }

      // The event prefix UpdateTimer routes each tick, every 500 ms, to _updatetimer_tick.
      _updatetimer.Initialize(processBA, "UpdateTimer", 500L);
      _updatetimer.setEnabled(true);
      // The second value and its two step buttons appear only when the device type contains one of
      // the two listed markers.
      if (!mostCurrent._serverservice._devdata_devtype.contains("SKZP-03P") && !mostCurrent._serverservice._devdata_devtype.contains("SKZP-04P")) {
         mostCurrent._button2.setVisible(false);
         mostCurrent._button3.setVisible(false);
         mostCurrent._edittext2.setVisible(false);
         mostCurrent._label2.setVisible(false);
      } else {
         mostCurrent._button2.setVisible(true);
         mostCurrent._button3.setVisible(true);
         mostCurrent._edittext2.setVisible(true);
         mostCurrent._label2.setVisible(true);
      }

      return "";
   }

   public static String _activity_pause(boolean userClosed) throws Exception {
      return "";
   }

   /**
    * Repeats the field filling from _activity_create each time the screen comes back, so values
    * that changed on the device while paused are shown. It also re-enables the timer, which is not
    * disabled in the shown pause code.
    */
   public static String _activity_resume() throws Exception {
      try {
         mostCurrent._edittext1.setText(BA.ObjectToCharSequence((int)((int)Double.parseDouble(mostCurrent._serverservice._devdata_boilertempcmd) / 100.0)));
         if (mostCurrent._serverservice._devdata_devtype.contains("SKZP-03P")) {
            mostCurrent._edittext2.setText(BA.ObjectToCharSequence((int)((int)Double.parseDouble(mostCurrent._serverservice._devdata_buinthist) / 100.0)));
         } else if (mostCurrent._serverservice._devdata_devtype.contains("SKZP-04P")) {
            mostCurrent._edittext2.setText(BA.ObjectToCharSequence((int)((int)Double.parseDouble(mostCurrent._serverservice._devdata_buinthist) / 100.0)));
         }
      } catch (Exception e) {
         processBA.setLastException(e);
         Common.Log(Common.LastException(mostCurrent.activityBA).getMessage());
      }

      if (!mostCurrent._serverservice._devdata_devtype.contains("SKZP-03P") && !mostCurrent._serverservice._devdata_devtype.contains("SKZP-04P")) {
         mostCurrent._button2.setVisible(false);
         mostCurrent._button3.setVisible(false);
         mostCurrent._edittext2.setVisible(false);
         mostCurrent._label2.setVisible(false);
         _updatetimer.setEnabled(true);
      } else {
         mostCurrent._button2.setVisible(true);
         mostCurrent._button3.setVisible(true);
         mostCurrent._edittext2.setVisible(true);
         mostCurrent._label2.setVisible(true);
         _updatetimer.setEnabled(true);
      }

      return "";
   }

   /**
    * Checks the typed values against fixed ranges and, when they pass, writes them into
    * _serverservice fields and sets _senddata_boiler.
    */
   public static String _button1_click() throws Exception {
      if (Common.IsNumber(mostCurrent._edittext1.getText())) {
         // The text is truncated to an int for the range check, so "85.9" passes as 85. The stored
         // value is parsed again and truncated the same way.
         int temperature = (int)Double.parseDouble(mostCurrent._edittext1.getText());
         if (temperature >= 40 && temperature <= 85) {
            mostCurrent._serverservice._datatosend_boilersettemp = (int)Double.parseDouble(mostCurrent._edittext1.getText());
            mostCurrent._serverservice._senddata_boiler = true;
         } else {
            // Out-of-range input only moves focus back to the field. No message is shown and the
            // flag is left as it was.
            mostCurrent._edittext1.RequestFocus();
         }
      }

      // The second value is checked only for the two device types whose row is visible.
      if (mostCurrent._serverservice._devdata_devtype.contains("SKZP-03P") || mostCurrent._serverservice._devdata_devtype.contains("SKZP-04P")) {
         if (Common.IsNumber(mostCurrent._edittext2.getText())) {
            int hysteresis = (int)Double.parseDouble(mostCurrent._edittext2.getText());
            // Out-of-range hysteresis clears the send flag, which also cancels a temperature
            // request queued just above in the same click. In range, the value goes with that
            // request, scaled by 100, so 3 becomes 300; it sends nothing on its own, since the
            // frame would carry a refused temperature.
            if (hysteresis >= 2 && hysteresis <= 6) {
               mostCurrent._serverservice._datatosend_buinthist = BA.NumberToString(Double.parseDouble(mostCurrent._edittext2.getText()) * 100.0);
            } else {
               mostCurrent._edittext2.RequestFocus();
               mostCurrent._serverservice._senddata_boiler = false;
            }
         }
      }

      return "";
   }

   /**
    * Steps the second value down by one but not below 2. A value typed outside the range is not
    * clamped, so 9 becomes 8 and 1 stays 1.
    */
   public static String _button2_click() throws Exception {
      if (Common.IsNumber(mostCurrent._edittext2.getText())) {
         int value = (int)Double.parseDouble(mostCurrent._edittext2.getText());
         if (value > 2) {
            --value;
         }

         // The text is written back even when the value did not change, which turns an entry like
         // "3.7" into "3".
         mostCurrent._edittext2.setText(BA.ObjectToCharSequence(value));
      }

      return "";
   }

   /**
    * Steps the second value up by one but not above 6, the top of the range _button1_click
    * accepts. Non-numeric text is left alone.
    */
   public static String _button3_click() throws Exception {
      if (Common.IsNumber(mostCurrent._edittext2.getText())) {
         int value = (int)Double.parseDouble(mostCurrent._edittext2.getText());
         if (value < 6) {
            ++value;
         }

         mostCurrent._edittext2.setText(BA.ObjectToCharSequence(value));
      }

      return "";
   }

   /**
    * Steps the temperature down by one but not below 40, the low end of what _button1_click
    * accepts. For example, 41 becomes 40 and 40 stays 40.
    */
   public static String _buttonminus_click() throws Exception {
      if (Common.IsNumber(mostCurrent._edittext1.getText())) {
         int value = (int)Double.parseDouble(mostCurrent._edittext1.getText());
         if (value > 40) {
            --value;
         }

         mostCurrent._edittext1.setText(BA.ObjectToCharSequence(value));
      }

      return "";
   }

   /**
    * Steps the temperature up by one but not above 85, the top of the range _button1_click
    * accepts.
    */
   public static String _buttonplus_click() throws Exception {
      if (Common.IsNumber(mostCurrent._edittext1.getText())) {
         int value = (int)Double.parseDouble(mostCurrent._edittext1.getText());
         if (value < 85) {
            ++value;
         }

         mostCurrent._edittext1.setText(BA.ObjectToCharSequence(value));
      }

      return "";
   }

   /**
    * Raised as the globals event before activity_create. It gives this instance fresh wrappers for
    * LoadLayout to bind.
    */
   public static String _globals() throws Exception {
      mostCurrent._button1 = new ButtonWrapper();
      mostCurrent._edittext1 = new EditTextWrapper();
      mostCurrent._buttonminus = new ButtonWrapper();
      mostCurrent._buttonplus = new ButtonWrapper();
      mostCurrent._button2 = new ButtonWrapper();
      mostCurrent._label2 = new LabelWrapper();
      mostCurrent._edittext2 = new EditTextWrapper();
      mostCurrent._button3 = new ButtonWrapper();
      return "";
   }

   /**
    * Creates the shared timer. _activity_create calls Initialize on it, so it has to exist first.
    */
   public static String _process_globals() throws Exception {
      _updatetimer = new Timer();
      return "";
   }

   /**
    * Colours each field red while its text differs from the device value divided by 100 as
    * NumberToString formats it, and black when they match. A pending or rejected edit therefore
    * stays red.
    */
   public static String _updatetimer_tick() throws Exception {
      // A device value that cannot be parsed throws here, outside any try block.
      if (!mostCurrent._edittext1.getText().equals(BA.NumberToString(Double.parseDouble(mostCurrent._serverservice._devdata_boilertempcmd) / 100.0))) {
         mostCurrent._edittext1.setTextColor(Common.Colors.Red);
      } else {
         mostCurrent._edittext1.setTextColor(Common.Colors.Black);
      }

      // The second field is checked only for the two device types whose row is shown.
      if (mostCurrent._serverservice._devdata_devtype.contains("SKZP-03P") || mostCurrent._serverservice._devdata_devtype.contains("SKZP-04P")) {
         if (!mostCurrent._edittext2.getText().equals(BA.NumberToString(Double.parseDouble(mostCurrent._serverservice._devdata_buinthist) / 100.0))) {
            mostCurrent._edittext2.setTextColor(Common.Colors.Red);
         } else {
            mostCurrent._edittext2.setTextColor(Common.Colors.Black);
         }
      }

      return "";
   }

   static {
      // isFirst starts true once per class load, so only the first activity_create in the process
      // sees FirstTime as true.
      processGlobalsRun = false;
      isFirst = true;
   }

   /**
    * Turns a menu click into the item's lower-cased event name with _click added, with the item
    * title as the sender.
    */
   private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
      private final String eventName;

      public B4AMenuItemsClickListener(String eventName) {
         this.eventName = eventName;
      }

      public boolean onMenuItemClick(MenuItem item) {
         boilerset.processBA.raiseEventFromUI(item.getTitle(), this.eventName + "_click");
         return true;
      }
   }

   /**
    * Raises activity_keypress either right away through runDirectly or later through run when
    * posted. keyCode is used only in the posted case.
    */
   private class HandleKeyDelayed implements Runnable {
      int keyCode;

      public void run() {
         this.runDirectly(this.keyCode);
      }

      /**
       * Returns whether the key counts as handled. A null result, such as no value from the sub,
       * is treated as handled.
       */
      public boolean runDirectly(int code) {
         Boolean handled = (Boolean)boilerset.processBA.raiseEvent2(boilerset.this._activity, false, "activity_keypress", false, code);
         // Only an explicit false counts as unhandled. For Back, that finishes the activity.
         if (handled != null && !handled) {
            if (code == KeyEvent.KEYCODE_BACK) {
               boilerset.this.finish();
               return true;
            }

            return false;
         }

         return true;
      }
   }

   /**
    * Polls every 5 ms until the current instance's layout has a nonzero width. It then fixes the
    * measured size into the layout params and runs afterFirstLayout once.
    */
   static class WaitForLayout implements Runnable {
      public void run() {
         // Stops polling when the first layout has already run or no instance is current, for
         // example after a pause.
         if (!boilerset.afterFirstLayout && boilerset.mostCurrent != null) {
            if (boilerset.mostCurrent.layout.getWidth() == 0) {
               BA.handler.postDelayed(this, 5L);
            } else {
               // Fixing the measured height and width keeps the root size steady for what
               // afterFirstLayout builds.
               boilerset.mostCurrent.layout.getLayoutParams().height = boilerset.mostCurrent.layout.getHeight();
               boilerset.mostCurrent.layout.getLayoutParams().width = boilerset.mostCurrent.layout.getWidth();
               boilerset.afterFirstLayout = true;
               boilerset.mostCurrent.afterFirstLayout();
            }
         }

      }
   }

   /**
    * Posted by onResume. It raises activity_resume only if the instance it was made for is still
    * current when it runs.
    */
   private static class ResumeMessage implements Runnable {
      /**
       * Held weakly so a pending message does not keep a finished activity alive.
       */
      private final WeakReference<Activity> activity;

      public ResumeMessage(Activity activity) {
         this.activity = new WeakReference<Activity>(activity);
      }

      public void run() {
         // Skips the event if a pause or a newer instance replaced mostCurrent between posting and
         // running.
         if (boilerset.mostCurrent != null && boilerset.mostCurrent == this.activity.get()) {
            boilerset.processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (boilerset) Resume **");
            boilerset.processBA.raiseEvent(boilerset.mostCurrent._activity, "activity_resume", (Object[])null);
         }

      }
   }
}
