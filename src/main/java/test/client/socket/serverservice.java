/*
 * Keeps a background TCP link to a remote server and relays data between it and the rest of the
 * app through public static fields. Service creation opens the socket; a successful connect wires
 * an AsyncStreams reader, and each service start reschedules the next start, then sends one
 * request or change frame via _sendframetoserver. Incoming bytes are joined into a whole JSON
 * frame by _astreams_newdata, then unpacked by _parsedata2 into the devdata strings, the
 * per-minute chart array and alarm notifications. Outgoing changes are read from the senddata
 * flags and datatosend values. Two timers catch frames that stall and replies that stop coming.
 */
package test.client.socket;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.audio.Beeper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.NotificationWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.SocketWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.randomaccessfile.AsyncStreams;
import anywheresoftware.b4a.samples.httputils2.httputils2service;

import b4a.example.dateutils;

import java.lang.reflect.Method;

/**
 * Every field and most methods are static, so all state lives for the whole process, not for one
 * service instance. Only the Android lifecycle overrides, the instance-level ServiceHelper and the
 * activity references use the instance, which is reached through mostCurrent.
 */
public class serverservice extends Service {
    /**
     * Set in onCreate and cleared in onDestroy. Static methods reach the activity references
     * through it, so calling _appispaused, _encodealarms or _sendframetoserver while it is null
     * throws a NullPointerException.
     */
    static serverservice mostCurrent;
	/**
	 * Created once per process on the first onCreate and kept after the service is destroyed.
	 * Every event, timer, socket and service call here is bound to it.
	 */
	public static BA processBA;
/**
 * Counts service starts. Only _service_start increments it, and nothing in this class reads it
 * back.
 */
public static int _counter = 0;
public static Timer _mytimer = null;
public static Timer _frametimer = null;
/**
 * True when the last parsed line had a numeric DHWCBrake value, used as a sign that the frame
 * carried the full parameter set.
 */
public static boolean _alldatapresent = false;
/**
 * Set by the frame timer when a frame does not finish within one tick. On completion,
 * _astreams_newdata then shows a network error toast in place of parsing.
 */
public static boolean _badframe = false;
/**
 * Both counters go up once per service start and go back to zero only when a complete frame
 * arrives. _service_start arms the restart timer once the short one passes 5 while the long one is
 * still under 80.
 */
public static int _noreceivedata = 0;
public static int _noreceivedatalong = 0;
/**
 * Seconds until the next scheduled service start. It starts at 3, and _service_start sets it to 2
 * while some activity is visible or to 60 once the app counts as paused.
 */
public static int _period = 0;
public static Phone _phone = null;
public static Beeper _b = null;
/**
 * True while a chart download is under way. It suppresses the plain data request in
 * _sendframetoserver, and ChartEnd or ChartNoData lines clear it.
 */
public static boolean _chartwaitingfor = false;
/**
 * Minute of the day of the newest chart sample, as worked out by _timetominute.
 */
public static int _chartidglobal = 0;
/**
 * Appended directly after "Chart" in the CommandToDo of a chart request frame.
 */
public static String _chartdate = "";
/**
 * Row index where the next chart sample starts filling. Each ChartData line fills rows from this
 * value up to its own minute, then moves it to that minute.
 */
public static int _chartlastid = 0;
public static boolean _chartnodata = false;
/**
 * 1441 rows, one per minute of the day plus one, each with 9 float columns. _parsedata2 writes
 * columns 0 to 7 only.
 */
public static float[][] _chartarr = null;
/**
 * Set by a ChartEnd line, and cleared both when a chart request is sent and when a ChartNoData
 * line arrives.
 */
public static boolean _receivedchart = false;
/**
 * Records which polling rate _service_start chose on its last run: true means the 60-second rate.
 */
public static boolean _appwaspaused = false;
/**
 * Number of consecutive _appispaused checks that found no activity running. It resets to zero as
 * soon as one is found.
 */
public static int _pausecntr = 0;
/**
 * A single notification object is reused for every alarm. Each Notify call uses id 1, so a newer
 * alarm replaces the notification shown earlier.
 */
public static NotificationWrapper _notification1 = null;
/**
 * Holds the latest chunk of received bytes decoded as UTF-8.
 */
public static String _text = "";
/**
 * Collects chunks from the start marker of a frame until its end marker. It is the text that
 * _parsedata2 parses, and it is cleared after each complete frame.
 */
public static String _text1 = "";
/**
 * Socket events use the prefix Client, and stream events use AStreams. These prefixes tie them to
 * _client_connected and _astreams_newdata.
 */
public static SocketWrapper _cltsock = null;
public static AsyncStreams _astreams = null;
public static JSONParser _parser = null;
/**
 * ID and PIN sent with every frame, after passing through _codestr. The numbered copies with their
 * descriptions hold up to three stored configurations, and _mainaktkonf is an index kept with
 * them.
 */
public static String _maindevid = "";
public static String _maindevpin = "";
public static String _maindevid1 = "";
public static String _maindevpin1 = "";
public static String _maindevid2 = "";
public static String _maindevpin2 = "";
public static String _maindevid3 = "";
public static String _maindevpin3 = "";
public static String _maindevopis1 = "";
public static String _maindevopis2 = "";
public static String _maindevopis3 = "";
public static int _mainaktkonf = 0;
/**
 * Server host and port used by the single connect attempt in _service_create. Changing them takes
 * effect only after the service is created again.
 */
public static String _maindevserverip = "";
public static int _maindevserverport = 0;
/**
 * Divisor applied to exhaust temperature before it is stored in the chart, on top of the usual
 * division by 100.
 */
public static int _paramwykresyskalaspaliny = 0;
/**
 * Each flag decides whether its column of _chartarr is filled. The columns are 0 boiler, 1 DHW, 2
 * exhaust, 3 room, 4 weather, 5 mixer, 6 return and 7 modulation.
 */
public static boolean _paramswykresykociol = false;
public static boolean _paramswykresypowrot = false;
public static boolean _paramswykresycwu = false;
public static boolean _paramswykresyspaliny = false;
public static boolean _paramswykresypokoj = false;
public static boolean _paramswykresypogodowy = false;
public static boolean _paramswykresymieszacz = false;
public static boolean _paramswykresymodulacja = false;
/**
 * Request for a chart download on the next send. Sending it clears both this flag and
 * _receivedchart.
 */
public static boolean _rqstdatachart = false;
public static String _rqstdatachartdate = "";
/**
 * Set each time a SkzpData line is parsed. Nothing in this class clears it.
 */
public static boolean _receiveddata = false;
/**
 * Each flag marks one group of settings waiting to be sent. _sendframetoserver sends only the
 * first set flag in its fixed order per call and clears that flag, so several pending groups go
 * out on successive service starts.
 */
public static boolean _senddata_boiler = false;
public static boolean _senddata_ch2 = false;
public static boolean _senddata_ch1_mode = false;
public static boolean _senddata_ch1_room = false;
public static boolean _senddata_ch1_mixer = false;
public static boolean _senddata_ch1_mixer2 = false;
public static boolean _senddata_dhw_programs = false;
public static boolean _senddata_dhwc_programs = false;
public static boolean _senddata_ch1r_programs = false;
public static boolean _senddata_ch2_programs = false;
public static boolean _senddata_bu_mode = false;
public static boolean _senddata_bu_modulation = false;
public static boolean _senddata_bu_air = false;
public static boolean _senddata_bu_fuel = false;
public static boolean _senddata_bu_int = false;
public static boolean _senddata_bu_sby = false;
public static boolean _senddata_bu_opt = false;
public static boolean _senddata_weather = false;
public static boolean _senddata_returnprotect = false;
/**
 * Values sent by the matching senddata flag. Several are scaled by 100 in place just before
 * sending, so they must hold plain units when their flag is set. An empty _datatosend_command
 * means no command is pending.
 */
public static String _datatosend_command = "";
public static int _datatosend_boilersettemp = 0;
public static boolean _senddata_dhw = false;
public static boolean _senddata_dhwc = false;
public static boolean _senddata_dhwc_impuls = false;
public static int _datatosend_dhwsettemp = 0;
public static int _datatosend_dhwhisterese = 0;
public static String _datatosend_dhwmode = "";
public static String _datatosend_dhwoverh = "";
public static String _datatosend_dhwpriority = "";
public static String _datatosend_ch2mode = "";
public static String _datatosend_ch1mode = "";
public static String _datatosend_ch1roommode = "";
public static String _datatosend_ch1roomtempeco = "";
public static String _datatosend_ch1roomtempcom = "";
public static String _datatosend_ch1roomhist = "";
public static String _datatosend_ch1mixtempbase = "";
public static String _datatosend_ch1mixtempmin = "";
public static String _datatosend_ch1mixtempmax = "";
public static String _datatosend_ch1mixvaluemin = "";
public static String _datatosend_ch1mixvaluemax = "";
public static String _datatosend_ch1mixperiod = "";
public static String _datatosend_ch1mixgain = "";
public static String _datatosend_ch1mixactive = "";
public static String _datatosend_dhw_programsh = "";
public static String _datatosend_dhw_programsd = "";
public static String _datatosend_dhwc_programsh = "";
public static String _datatosend_dhwc_programsd = "";
public static String _datatosend_ch1r_programsh = "";
public static String _datatosend_ch1r_programsd = "";
public static String _datatosend_ch2_programsh = "";
public static String _datatosend_ch2_programsd = "";
public static String _datatosend_dhwctempon = "";
public static String _datatosend_dhwcalwayson = "";
public static String _datatosend_dhwcmode = "";
public static String _datatosend_dhwcwork = "";
public static String _datatosend_dhwcbrake = "";
public static String _datatosend_bumodulmin = "";
public static String _datatosend_bumodulmax = "";
public static String _datatosend_butimeabovemax = "";
public static String _datatosend_buairmin = "";
public static String _datatosend_buairmax = "";
public static String _datatosend_buaditair = "";
public static String _datatosend_bufuelcorr = "";
public static String _datatosend_bufuelcaloric = "";
public static String _datatosend_bumode = "";
public static String _datatosend_buintfeedtime = "";
public static String _datatosend_buintbreaktime = "";
public static String _datatosend_buintairpwr = "";
public static String _datatosend_buinthist = "";
public static String _datatosend_busbyperiod = "";
public static String _datatosend_busbyairtime = "";
public static String _datatosend_busbyairpwr = "";
public static String _datatosend_busbyfeedtime = "";
public static String _datatosend_buoptnofiretime = "";
public static String _datatosend_buoptfdreff = "";
public static String _datatosend_buoptfdrftime = "";
public static String _datatosend_buoptclrperiod = "";
public static String _datatosend_buoptclrtime = "";
public static String _datatosend_buoptpwr = "";
public static String _datatosend_exhausttempmax = "";
public static String _datatosend_weatempstopch1 = "";
public static String _datatosend_weatempstopch2 = "";
public static String _datatosend_weaobjcorr = "";
public static String _datatosend_weacorr = "";
public static String _datatosend_ch1returntempcmd = "";
public static String _datatosend_ch1returnprotact = "";
public static boolean _alarm_a = false;
public static boolean _alarm_b = false;
public static boolean _alarm_c = false;
public static boolean _alarm_d = false;
public static boolean _alarm_e = false;
public static boolean _alarm_f = false;
public static boolean _alarm_g = false;
public static boolean _alarm_h = false;
public static boolean _alarm_i = false;
public static boolean _alarm_j = false;
public static boolean _alarm_k = false;
public static boolean _alarm_l = false;
public static boolean _alarm_m = false;
public static boolean _alarm_n = false;
public static boolean _alarm_o = false;
public static boolean _alarm_p = false;
public static boolean _alarm_r = false;
public static boolean _alarm_s = false;
public static boolean _alarm_t = false;
/**
 * Latest values from the device, stored as the raw strings of the last parsed data line.
 * Temperatures arrive multiplied by 100, judging by how the chart code divides them.
 */
public static String _devdata_boilertempcmd = "";
public static String _devdata_boilertempact = "";
public static String _devdata_boilertempcmdactb005 = "";
/**
 * Returned by the server in every data line and sent back, scrambled by _codestr, in every change
 * and chart frame.
 */
public static String _devdata_token = "";
public static String _devdata_uptime = "";
public static String _devdata_timestamp = "";
public static String _devdata_devstatus = "";
public static String _devdata_dhwtempact = "";
public static String _devdata_exhausttempact = "";
public static String _devdata_exhausttempmax = "";
public static String _devdata_dhwtempcmd = "";
public static String _devdata_dhwhisterese = "";
public static String _devdata_dhwmode = "";
public static String _devdata_dhwpriority = "";
public static String _devdata_dhwoverh = "";
public static String _devdata_alarms = "";
public static String _devdata_ch1mixtempact = "";
public static String _devdata_ch1mixtempcmd = "";
public static String _devdata_ch1mixtempbase = "";
public static String _devdata_ch1mixtempmin = "";
public static String _devdata_ch1mixtempmax = "";
public static String _devdata_ch1mixvalueact = "";
public static String _devdata_ch1mixvaluemin = "";
public static String _devdata_ch1mixvaluemax = "";
public static String _devdata_ch1mixgain = "";
public static String _devdata_ch1mixactive = "";
public static String _devdata_ch1mixperiod = "";
public static String _devdata_ch1returntempcmd = "";
public static String _devdata_ch1returnprotact = "";
public static String _devdata_ch1roomtempact = "";
public static String _devdata_ch1roomtempcmd = "";
public static String _devdata_weathertempact = "";
public static String _devdata_weatempstopch1 = "";
public static String _devdata_weatempstopch2 = "";
public static String _devdata_weaobjcorr = "";
public static String _devdata_weacorr = "";
public static String _devdata_ch1mode = "";
public static String _devdata_ch1roommode = "";
public static String _devdata_ch1roomtempeco = "";
public static String _devdata_ch1roomtempcom = "";
public static String _devdata_returntempact = "";
public static String _devdata_ch1roomhist = "";
public static String _devdata_ch2mode = "";
public static String _devdata_burnertempact = "";
public static String _devdata_burnertotalfuel = "";
public static String _devdata_burner24hfuel = "";
public static String _devdata_burneractualfuel = "";
public static String _devdata_bumodulmin = "";
public static String _devdata_bumodulmax = "";
public static String _devdata_butimeabovemax = "";
public static String _devdata_buairmin = "";
public static String _devdata_buairmax = "";
public static String _devdata_buaditair = "";
public static String _devdata_bufuelcorr = "";
public static String _devdata_bufuelcaloric = "";
public static String _devdata_bumode = "";
public static String _devdata_buintfeedtime = "";
public static String _devdata_buintbreaktime = "";
public static String _devdata_buintairpwr = "";
public static String _devdata_buinthist = "";
public static String _devdata_busbyperiod = "";
public static String _devdata_busbyairtime = "";
public static String _devdata_busbyairpwr = "";
public static String _devdata_busbyfeedtime = "";
public static String _devdata_buoptnofiretime = "";
public static String _devdata_buoptfdreff = "";
public static String _devdata_buoptfdrftime = "";
public static String _devdata_buoptclrperiod = "";
public static String _devdata_buoptclrtime = "";
public static String _devdata_buoptpwr = "";
public static String _devdata_buphotoact = "";
public static String _devdata_buenable = "";
public static String _devdata_frametype = "";
public static String _devdata_dhwctempon = "";
public static String _devdata_dhwcalwayson = "";
public static String _devdata_dhwcmode = "";
public static String _devdata_dhwcwork = "";
public static String _devdata_dhwcbrake = "";
public static String _devdata_tim_dhw_days = "";
public static String _devdata_tim_dhw_hours = "";
public static String _devdata_tim_dhwc_days = "";
public static String _devdata_tim_dhwc_hours = "";
public static String _devdata_tim_ch1r_days = "";
public static String _devdata_tim_ch1r_hours = "";
public static String _devdata_tim_ch2_days = "";
public static String _devdata_tim_ch2_hours = "";
/**
 * Timer program strings default to 28 and 48 zero characters until a frame replaces them.
 */
public static String _devdata_numberofhosts = "";
public static String _devdata_devtype = "";
/**
 * Instance helper the runtime needs for this service. It is recreated on every onCreate, unlike
 * processBA.
 */
private ServiceHelper _service;
/**
 * References to the app's activities and code modules. _appispaused and _sendframetoserver only
 * call getObject on them to test whether that activity is paused.
 */
public Common __c = null;
public httputils2service _httputils2service = null;
public dateutils _dateutils = null;
public main _main = null;
public setid _setid = null;
public boilerset _boilerset = null;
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
     * Returns the class itself, not an instance. This is the value the runtime uses to name this
     * component, for example in IsPaused checks or service starts.
     */
    public static Class<?> getObject() {
        return serverservice.class;
    }

     @Override
    public void onCreate() {
        super.onCreate();
		mostCurrent = this;
		// Runs only on the first creation in the process. Later creations after onDestroy reuse
		// the same processBA and therefore keep every static field.
		if (processBA == null) {
			processBA = new BA(this, null, null, "test.client.socket", "test.client.socket.serverservice");
			if (BA.isShellModeRuntimeCheck(processBA)) {
                processBA.raiseEvent2(null, true, "SHELL", false);
            }
            try {
                // Makes sure process globals are set up before any event runs, by calling the main
                // module's initializeProcessGlobals through reflection. Any failure is rethrown
                // unchecked and stops the service from being created.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
			// Builds the table of event methods from this class. raiseEvent and handleStart look
			// up names such as service_create and service_start in it.
			processBA.loadHtSubs(this.getClass());
	        ServiceHelper.init();
        }
		_service = new ServiceHelper(this);
        processBA.service = this; 
		   
        if (BA.isShellModeRuntimeCheck(processBA)) {   
			processBA.raiseEvent2(null, true, "CREATE", true, "test.client.socket.serverservice",processBA, _service, Common.Density);
		}
        // If the starter is not ready yet, service_create is not raised here; onStartCommand
        // raises it later, from its queued runnable.
        if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, true)) {
            processBA.setActivityPaused(false);
            BA.LogInfo("*** Service (serverservice) Create ***");
            processBA.raiseEvent(null, "service_create");
        }
        processBA.runHook("oncreate", this, null);
    }
		@Override
	public void onStart(Intent intent, int startId) {
		// Old entry point that forwards to onStartCommand with flags and startId of zero. Those
		// arguments reach only the onstartcommand hook.
		onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
        if (!ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            public void run() {
                handleStart(intent);
            }}))
			ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
				public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (serverservice) Create **");
                    processBA.raiseEvent(null, "service_create");
					handleStart(intent);
                    ServiceHelper.StarterHelper.removeWaitForLayout();
				}
			});
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		return START_STICKY;
    }
	@Override
	public void onTaskRemoved (Intent rootIntent) {
		super.onTaskRemoved(rootIntent);
	}
    /**
     * Raises service_start with or without an intent, depending on the handler's parameter count.
     * When the intent came through the broadcast receiver, the original broadcast is unwrapped
     * from the b4a_internal_intent extra. A null intent gives the handler an empty wrapper.
     */
    private void handleStart(Intent intent) {
    	BA.LogInfo("** Service (serverservice) Start **");
    	Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		if (startEvent.getParameterTypes().length > 0) {
    			IntentWrapper iw = new IntentWrapper();
                if (intent != null) {
                    if (intent.hasExtra("b4a_internal_intent"))
                        iw.setObject((Intent) intent.getParcelableExtra("b4a_internal_intent"));
                    else
                        iw.setObject(intent);
                }
                processBA.raiseEvent(null, "service_start", iw);
            }   
    		else
            processBA.raiseEvent(null, "service_start");
    	}
    }
	
	@Override
	public void onDestroy() {
        super.onDestroy();
		BA.LogInfo("** Service (serverservice) Destroy **");
	    processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
	    mostCurrent = null;
	    processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
    }

@Override
	public IBinder onBind(Intent intent) {
		return null;
	}public static class serverservice_BR extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			Intent in = new Intent(context, serverservice.class);
			if (intent != null)
				in.putExtra("b4a_internal_intent", intent);
			context.startService(in);
		}}
// true once no activity has been active for more than ten consecutive checks
public static boolean  _appispaused() throws Exception{
// The count starts at zero on every call. A single activity that is not paused is enough to reset
// _pausecntr.
int _nr_pause = 0;
// counts the activities that are currently not paused
if (!anywheresoftware.b4a.keywords.Common.IsPaused(processBA,mostCurrent._main.getObject())) { 
_nr_pause = (int) (_nr_pause+1);};
if (!anywheresoftware.b4a.keywords.Common.IsPaused(processBA,mostCurrent._boilerset.getObject())) { 
_nr_pause = (int) (_nr_pause+1);};
if (!anywheresoftware.b4a.keywords.Common.IsPaused(processBA,mostCurrent._dhwset.getObject())) { 
_nr_pause = (int) (_nr_pause+1);};
if (!anywheresoftware.b4a.keywords.Common.IsPaused(processBA,mostCurrent._moreinfo.getObject())) { 
_nr_pause = (int) (_nr_pause+1);};
if (!anywheresoftware.b4a.keywords.Common.IsPaused(processBA,mostCurrent._ch2_setup.getObject())) { 
_nr_pause = (int) (_nr_pause+1);};
if (!anywheresoftware.b4a.keywords.Common.IsPaused(processBA,mostCurrent._co1_menu.getObject())) { 
_nr_pause = (int) (_nr_pause+1);};
if (!anywheresoftware.b4a.keywords.Common.IsPaused(processBA,mostCurrent._ch1_mode.getObject())) { 
_nr_pause = (int) (_nr_pause+1);};
if (!anywheresoftware.b4a.keywords.Common.IsPaused(processBA,mostCurrent._ch1_room.getObject())) { 
_nr_pause = (int) (_nr_pause+1);};
if (!anywheresoftware.b4a.keywords.Common.IsPaused(processBA,mostCurrent._rozpalwygas.getObject())) { 
_nr_pause = (int) (_nr_pause+1);};
if (!anywheresoftware.b4a.keywords.Common.IsPaused(processBA,mostCurrent._ch1_mixer.getObject())) { 
_nr_pause = (int) (_nr_pause+1);};
if (!anywheresoftware.b4a.keywords.Common.IsPaused(processBA,mostCurrent._dhw_menu.getObject())) { 
_nr_pause = (int) (_nr_pause+1);};
if (!anywheresoftware.b4a.keywords.Common.IsPaused(processBA,mostCurrent._wykresy.getObject())) { 
_nr_pause = (int) (_nr_pause+1);};
if (!anywheresoftware.b4a.keywords.Common.IsPaused(processBA,mostCurrent._wykresyopcje.getObject())) { 
_nr_pause = (int) (_nr_pause+1);};
if (!anywheresoftware.b4a.keywords.Common.IsPaused(processBA,mostCurrent._prog_czasowy.getObject())) { 
_nr_pause = (int) (_nr_pause+1);};
if (!anywheresoftware.b4a.keywords.Common.IsPaused(processBA,mostCurrent._dhwcirc.getObject())) { 
_nr_pause = (int) (_nr_pause+1);};
if (!anywheresoftware.b4a.keywords.Common.IsPaused(processBA,mostCurrent._dhwc_timer.getObject())) { 
_nr_pause = (int) (_nr_pause+1);};
if (!anywheresoftware.b4a.keywords.Common.IsPaused(processBA,mostCurrent._dhwc_impuls.getObject())) { 
_nr_pause = (int) (_nr_pause+1);};
if (!anywheresoftware.b4a.keywords.Common.IsPaused(processBA,mostCurrent._ch1r_timers.getObject())) { 
_nr_pause = (int) (_nr_pause+1);};
if (!anywheresoftware.b4a.keywords.Common.IsPaused(processBA,mostCurrent._ch2_timer.getObject())) { 
_nr_pause = (int) (_nr_pause+1);};
if (!anywheresoftware.b4a.keywords.Common.IsPaused(processBA,mostCurrent._ch1_mixer2.getObject())) { 
_nr_pause = (int) (_nr_pause+1);};
if (!anywheresoftware.b4a.keywords.Common.IsPaused(processBA,mostCurrent._palnik_menu.getObject())) { 
_nr_pause = (int) (_nr_pause+1);};
if (!anywheresoftware.b4a.keywords.Common.IsPaused(processBA,mostCurrent._palnik_mode.getObject())) { 
_nr_pause = (int) (_nr_pause+1);};
if (!anywheresoftware.b4a.keywords.Common.IsPaused(processBA,mostCurrent._palnik_modulacja.getObject())) { 
_nr_pause = (int) (_nr_pause+1);};
if (!anywheresoftware.b4a.keywords.Common.IsPaused(processBA,mostCurrent._palnik_powietrze.getObject())) { 
_nr_pause = (int) (_nr_pause+1);};
if (!anywheresoftware.b4a.keywords.Common.IsPaused(processBA,mostCurrent._palnik_paliwo.getObject())) { 
_nr_pause = (int) (_nr_pause+1);};
if (!anywheresoftware.b4a.keywords.Common.IsPaused(processBA,mostCurrent._palnik_praca.getObject())) { 
_nr_pause = (int) (_nr_pause+1);};
if (!anywheresoftware.b4a.keywords.Common.IsPaused(processBA,mostCurrent._palnik_praca.getObject())) { 
_nr_pause = (int) (_nr_pause+1);};
if (!anywheresoftware.b4a.keywords.Common.IsPaused(processBA,mostCurrent._palnik_czuwanie.getObject())) { 
_nr_pause = (int) (_nr_pause+1);};
if (!anywheresoftware.b4a.keywords.Common.IsPaused(processBA,mostCurrent._palnik_opcje.getObject())) { 
_nr_pause = (int) (_nr_pause+1);};
if (!anywheresoftware.b4a.keywords.Common.IsPaused(processBA,mostCurrent._reg_pogodowy.getObject())) { 
_nr_pause = (int) (_nr_pause+1);};
if (!anywheresoftware.b4a.keywords.Common.IsPaused(processBA,mostCurrent._setid.getObject())) { 
_nr_pause = (int) (_nr_pause+1);};
if (!anywheresoftware.b4a.keywords.Common.IsPaused(processBA,mostCurrent._serwer.getObject())) { 
_nr_pause = (int) (_nr_pause+1);};
if (!anywheresoftware.b4a.keywords.Common.IsPaused(processBA,mostCurrent._powrot.getObject())) { 
_nr_pause = (int) (_nr_pause+1);};
// Example: if every activity is paused on 11 consecutive calls, _pausecntr reaches 11 and the
// result turns true. If one activity then resumes, the counter drops back to 0.
if (_nr_pause==0) { 
_pausecntr = (int) (_pausecntr+1);}
else {
_pausecntr = (int) (0);};
return _nr_pause<=0 && _pausecntr>10;
}
/**
 * Called by AsyncStreams for each chunk it receives, and chunks may cut a frame anywhere. A chunk
 * that contains the start marker throws away whatever was collected and starts a new frame with
 * the one-second frame timer running. Other chunks are added to the end of the collected text.
 */
public static String  _astreams_newdata(byte[] _buffer) throws Exception{
_text = anywheresoftware.b4a.keywords.Common.BytesToString(_buffer,(int) (0),_buffer.length,"UTF8");
// a new frame starts with "{\n\"data\":["
if (_text.contains("{"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (34)))+"data"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (34)))+":[")) { 
_text1 = _text;
_badframe = anywheresoftware.b4a.keywords.Common.False;
_frametimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 }else {
_text1 = _text1+_text;
 };
// A frame counts as complete once the collected text holds both the start marker and the closing
// marker. Bad frames are not parsed but still reset the counters, because the link itself worked.
if (_text1.contains("{"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (34)))+"data"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (34)))+":[") && _text1.contains("]"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+"}")) { 
_frametimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
if (_badframe==anywheresoftware.b4a.keywords.Common.False) { 
_parsedata2();
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Błąd sieci !!!"),anywheresoftware.b4a.keywords.Common.True);
 };
// Clearing the buffer here means a later chunk without a start marker builds a text that cannot
// match the start test, so it is never parsed.
_text1 = "";
_noreceivedata = (int) (0);
_noreceivedatalong = (int) (0);
 };
return "";
}
/**
 * Result of the connect started in _service_create. On success the socket's streams go to
 * AsyncStreams, whose events arrive in _astreams_newdata. On failure the service stops itself, and
 * no retry is scheduled from here.
 */
public static String  _client_connected(boolean _success) throws Exception{
if (_success) { 
_astreams.Initialize(processBA,_cltsock.getInputStream(),_cltsock.getOutputStream(),"AStreams");
 }else {
anywheresoftware.b4a.keywords.Common.StopService(processBA,"");
 };
return "";
}
// replaces each character found in the table by its right neighbour at even
// positions and by its left neighbour at odd positions
public static String  _codestr(String _tocode) throws Exception{
// Swaps each character for a neighbour in the table. Even positions (0, 2, ...) take the entry to
// the right and odd positions take the entry to the left. Only the first 30 table entries are
// searched, and characters outside them are copied unchanged.
String _codedstring = "";
int _lengthofstring = 0;
String _char = "";
boolean _chartofind = false;
int _numberofchars = 29;
String _showcharnumtab = "!KISAPO3F1G9H8D2M4V5X6Z7Q0WTU$^^";
// Upper bound of the outer loop, inclusive. An empty input leaves it at -1, so the loop does not
// run and an empty string is returned.
_lengthofstring = (int) (_tocode.length()-1);
for (int _i2 = 0; _i2 <= _lengthofstring; _i2++) {
_char = _tocode.substring(_i2,(int) (_i2+1));
_chartofind = anywheresoftware.b4a.keywords.Common.False;
for (int _numin = 0; _numin <= _numberofchars; _numin++) {
if ((_char).equals(_showcharnumtab.substring(_numin,(int) (_numin+1)))) { 
_chartofind = anywheresoftware.b4a.keywords.Common.True;
if (_i2%2==0) { 
_codedstring = _codedstring+_showcharnumtab.substring((int) (_numin+1),(int) (_numin+2));
 }else {
_codedstring = _codedstring+_showcharnumtab.substring((int) (_numin-1),_numin);
 };
 };
// On the last table index, a character that matched nothing is appended as it is. This test must
// stay inside the inner loop, after the match check, so it fires once per input character.
if (_numin==_numberofchars) { 
if (anywheresoftware.b4a.keywords.Common.Not(_chartofind)) { 
_codedstring = _codedstring+_char;};
 };
 }
 }
return _codedstring;
}
// reverses _codestr
public static String  _decodestr(String _tocode) throws Exception{
// Mirrors _codestr with the directions swapped: even positions take the left neighbour and odd
// positions take the right one. For a character at the same position, coding and then decoding
// returns the original.
String _codedstring = "";
int _lengthofstring = 0;
String _char = "";
boolean _chartofind = false;
int _numberofchars = 29;
String _showcharnumtab = "!KISAPO3F1G9H8D2M4V5X6Z7Q0WTU$^^";
_lengthofstring = (int) (_tocode.length()-1);
for (int _i2 = 0; _i2 <= _lengthofstring; _i2++) {
_char = _tocode.substring(_i2,(int) (_i2+1));
_chartofind = anywheresoftware.b4a.keywords.Common.False;
for (int _numin = 0; _numin <= _numberofchars; _numin++) {
if ((_char).equals(_showcharnumtab.substring(_numin,(int) (_numin+1)))) { 
_chartofind = anywheresoftware.b4a.keywords.Common.True;
if (_i2%2==0) { 
_codedstring = _codedstring+_showcharnumtab.substring((int) (_numin-1),_numin);
 }else {
_codedstring = _codedstring+_showcharnumtab.substring((int) (_numin+1),(int) (_numin+2));
 };
 };
if (_numin==_numberofchars) { 
if (anywheresoftware.b4a.keywords.Common.Not(_chartofind)) { 
_codedstring = _codedstring+_char;};
 };
 }
 }
return _codedstring;
}
public static String  _encodealarms() throws Exception{
// Builds the text of every alarm in the table order, one per line, and reposts the notification
// only when an alarm letter newly appears. Because each post carries all lines found so far, the
// newest notification lists every active alarm ahead of it in the order.
String _notificationtxt = "";
_notificationtxt = "";
// Example: Alarms "AC" on the first frame posts after A with one line, then after C with two
// lines. Both posts use id 1, so only the second stays on screen. The next frame with "AC" posts
// nothing, and a frame without A clears _alarm_a so a later A posts again.
if (_devdata_alarms.contains("A")) { 
_notificationtxt = "Przegrzanie kotła!"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)));
if (_alarm_a==anywheresoftware.b4a.keywords.Common.False) { 
_alarm_a = anywheresoftware.b4a.keywords.Common.True;
_notification1.Initialize();
_notification1.SetInfo(processBA,"ALARM KOTŁA !",_notificationtxt,mostCurrent._main.getObject());
_notification1.setAutoCancel(anywheresoftware.b4a.keywords.Common.True);
_notification1.setIcon("not1");
_notification1.Notify((int) (1));
 };
 }else {
_alarm_a = anywheresoftware.b4a.keywords.Common.False;
 };
if (_devdata_alarms.contains("B")) { 
_notificationtxt = _notificationtxt+"Przegrzanie palnika!"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)));
if (_alarm_b==anywheresoftware.b4a.keywords.Common.False) { 
_alarm_b = anywheresoftware.b4a.keywords.Common.True;
_notification1.Initialize();
_notification1.SetInfo(processBA,"ALARM KOTŁA !",_notificationtxt,mostCurrent._main.getObject());
_notification1.setAutoCancel(anywheresoftware.b4a.keywords.Common.True);
_notification1.setIcon("not1");
_notification1.Notify((int) (1));
 };
 }else {
_alarm_b = anywheresoftware.b4a.keywords.Common.False;
 };
if (_devdata_alarms.contains("C")) { 
_notificationtxt = _notificationtxt+"Zanik płomienia!"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)));
if (_alarm_c==anywheresoftware.b4a.keywords.Common.False) { 
_alarm_c = anywheresoftware.b4a.keywords.Common.True;
_notification1.Initialize();
_notification1.SetInfo(processBA,"ALARM KOTŁA !",_notificationtxt,mostCurrent._main.getObject());
_notification1.setAutoCancel(anywheresoftware.b4a.keywords.Common.True);
_notification1.setIcon("not1");
_notification1.Notify((int) (1));
 };
 }else {
_alarm_c = anywheresoftware.b4a.keywords.Common.False;
 };
if (_devdata_alarms.contains("D")) { 
_notificationtxt = _notificationtxt+"Błąd czujnika kotła!"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)));
if (_alarm_d==anywheresoftware.b4a.keywords.Common.False) { 
_alarm_d = anywheresoftware.b4a.keywords.Common.True;
_notification1.Initialize();
_notification1.SetInfo(processBA,"ALARM KOTŁA !",_notificationtxt,mostCurrent._main.getObject());
_notification1.setAutoCancel(anywheresoftware.b4a.keywords.Common.True);
_notification1.setIcon("not1");
_notification1.Notify((int) (1));
 };
 }else {
_alarm_d = anywheresoftware.b4a.keywords.Common.False;
 };
if (_devdata_alarms.contains("E")) { 
_notificationtxt = _notificationtxt+"Błąd czujnika podajnika!"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)));
if (_alarm_e==anywheresoftware.b4a.keywords.Common.False) { 
_alarm_e = anywheresoftware.b4a.keywords.Common.True;
_notification1.Initialize();
_notification1.SetInfo(processBA,"ALARM KOTŁA !",_notificationtxt,mostCurrent._main.getObject());
_notification1.setAutoCancel(anywheresoftware.b4a.keywords.Common.True);
_notification1.setIcon("not1");
_notification1.Notify((int) (1));
 };
 }else {
_alarm_e = anywheresoftware.b4a.keywords.Common.False;
 };
if (_devdata_alarms.contains("F")) { 
_notificationtxt = _notificationtxt+"Błąd czujnika spalin!"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)));
if (_alarm_f==anywheresoftware.b4a.keywords.Common.False) { 
_alarm_f = anywheresoftware.b4a.keywords.Common.True;
_notification1.Initialize();
_notification1.SetInfo(processBA,"ALARM KOTŁA !",_notificationtxt,mostCurrent._main.getObject());
_notification1.setAutoCancel(anywheresoftware.b4a.keywords.Common.True);
_notification1.setIcon("not1");
_notification1.Notify((int) (1));
 };
 }else {
_alarm_f = anywheresoftware.b4a.keywords.Common.False;
 };
if (_devdata_alarms.contains("G")) { 
_notificationtxt = _notificationtxt+"Błąd czujnika mieszacza!"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)));
if (_alarm_g==anywheresoftware.b4a.keywords.Common.False) { 
_alarm_g = anywheresoftware.b4a.keywords.Common.True;
_notification1.Initialize();
_notification1.SetInfo(processBA,"ALARM KOTŁA !",_notificationtxt,mostCurrent._main.getObject());
_notification1.setAutoCancel(anywheresoftware.b4a.keywords.Common.True);
_notification1.setIcon("not1");
_notification1.Notify((int) (1));
 };
 }else {
_alarm_g = anywheresoftware.b4a.keywords.Common.False;
 };
if (_devdata_alarms.contains("H")) { 
_notificationtxt = _notificationtxt+"Błąd czujnika CWU!"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)));
if (_alarm_h==anywheresoftware.b4a.keywords.Common.False) { 
_alarm_h = anywheresoftware.b4a.keywords.Common.True;
_notification1.Initialize();
_notification1.SetInfo(processBA,"ALARM KOTŁA !",_notificationtxt,mostCurrent._main.getObject());
_notification1.setAutoCancel(anywheresoftware.b4a.keywords.Common.True);
_notification1.setIcon("not1");
_notification1.Notify((int) (1));
 };
 }else {
_alarm_h = anywheresoftware.b4a.keywords.Common.False;
 };
if (_devdata_alarms.contains("O")) { 
_notificationtxt = _notificationtxt+"Błąd czujnika powrotu!"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)));
if (_alarm_o==anywheresoftware.b4a.keywords.Common.False) { 
_alarm_o = anywheresoftware.b4a.keywords.Common.True;
_notification1.Initialize();
_notification1.SetInfo(processBA,"ALARM KOTŁA !",_notificationtxt,mostCurrent._main.getObject());
_notification1.setAutoCancel(anywheresoftware.b4a.keywords.Common.True);
_notification1.setIcon("not1");
_notification1.Notify((int) (1));
 };
 }else {
_alarm_o = anywheresoftware.b4a.keywords.Common.False;
 };
if (_devdata_alarms.contains("P")) { 
_notificationtxt = _notificationtxt+"Błąd czujnika pokojowego!"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)));
if (_alarm_p==anywheresoftware.b4a.keywords.Common.False) { 
_alarm_p = anywheresoftware.b4a.keywords.Common.True;
_notification1.Initialize();
_notification1.SetInfo(processBA,"ALARM KOTŁA !",_notificationtxt,mostCurrent._main.getObject());
_notification1.setAutoCancel(anywheresoftware.b4a.keywords.Common.True);
_notification1.setIcon("not1");
_notification1.Notify((int) (1));
 };
 }else {
_alarm_p = anywheresoftware.b4a.keywords.Common.False;
 };
if (_devdata_alarms.contains("R")) { 
_notificationtxt = _notificationtxt+"Blokada tłoka!"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)));
if (_alarm_r==anywheresoftware.b4a.keywords.Common.False) { 
_alarm_r = anywheresoftware.b4a.keywords.Common.True;
_notification1.Initialize();
_notification1.SetInfo(processBA,"ALARM KOTŁA !",_notificationtxt,mostCurrent._main.getObject());
_notification1.setAutoCancel(anywheresoftware.b4a.keywords.Common.True);
_notification1.setIcon("not1");
_notification1.Notify((int) (1));
 };
 }else {
_alarm_r = anywheresoftware.b4a.keywords.Common.False;
 };
if (_devdata_alarms.contains("S")) { 
_notificationtxt = _notificationtxt+"Blokada tłoka!"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)));
if (_alarm_s==anywheresoftware.b4a.keywords.Common.False) { 
_alarm_s = anywheresoftware.b4a.keywords.Common.True;
_notification1.Initialize();
_notification1.SetInfo(processBA,"ALARM KOTŁA !",_notificationtxt,mostCurrent._main.getObject());
_notification1.setAutoCancel(anywheresoftware.b4a.keywords.Common.True);
_notification1.setIcon("not1");
_notification1.Notify((int) (1));
 };
 }else {
_alarm_s = anywheresoftware.b4a.keywords.Common.False;
 };
if (_devdata_alarms.contains("T")) { 
_notificationtxt = _notificationtxt+"Błąd rozpalania!"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)));
if (_alarm_t==anywheresoftware.b4a.keywords.Common.False) { 
_alarm_t = anywheresoftware.b4a.keywords.Common.True;
_notification1.Initialize();
_notification1.SetInfo(processBA,"ALARM KOTŁA !",_notificationtxt,mostCurrent._main.getObject());
_notification1.setAutoCancel(anywheresoftware.b4a.keywords.Common.True);
_notification1.setIcon("not1");
_notification1.Notify((int) (1));
 };
 }else {
_alarm_t = anywheresoftware.b4a.keywords.Common.False;
 };
if (_devdata_alarms.contains("I")) { 
_alarm_i = anywheresoftware.b4a.keywords.Common.True;}
else {
_alarm_i = anywheresoftware.b4a.keywords.Common.False;};
if (_devdata_alarms.contains("J")) { 
_alarm_j = anywheresoftware.b4a.keywords.Common.True;}
else {
_alarm_j = anywheresoftware.b4a.keywords.Common.False;};
if (_devdata_alarms.contains("K")) { 
_alarm_k = anywheresoftware.b4a.keywords.Common.True;}
else {
_alarm_k = anywheresoftware.b4a.keywords.Common.False;};
if (_devdata_alarms.contains("L")) { 
_alarm_l = anywheresoftware.b4a.keywords.Common.True;}
else {
_alarm_l = anywheresoftware.b4a.keywords.Common.False;};
if (_devdata_alarms.contains("M")) { 
_alarm_m = anywheresoftware.b4a.keywords.Common.True;}
else {
_alarm_m = anywheresoftware.b4a.keywords.Common.False;};
if (_devdata_alarms.contains("N")) { 
_alarm_n = anywheresoftware.b4a.keywords.Common.True;}
else {
_alarm_n = anywheresoftware.b4a.keywords.Common.False;};
return "";
}
public static String  _frametimer_tick() throws Exception{
// Fires every second while a frame is still being collected. After that the current frame is
// reported as a network error instead of being parsed, even if it completes later.
_badframe = anywheresoftware.b4a.keywords.Common.True;
return "";
}
/**
 * Reads a modulation percentage from a status string. When it contains MOD, characters 3 to 5 are
 * parsed if numeric; for example "MOD045" gives 45. When it contains PRA the result is 95, and any
 * other status gives 0. The MOD read always starts at index 3 wherever MOD appears, and a string
 * shorter than 6 characters throws.
 */
public static int  _modulacja(String _stat) throws Exception{
int _mod = 0;
_mod = (int) (0);
if (_stat.contains("MOD")) { 
if (anywheresoftware.b4a.keywords.Common.IsNumber(_stat.substring((int) (3),(int) (3+3)))) { 
_mod = (int) (Double.parseDouble(_stat.substring((int) (3),(int) (3+3))));}};
if (_stat.contains("PRA")) { 
_mod = (int) (95);};
return _mod;
}
public static String  _mytimer_tick() throws Exception{
// Restarts the service by stopping and starting it, so service_create runs again and opens a new
// connection. The timer disables itself so it restarts only once.
try { 
anywheresoftware.b4a.keywords.Common.StopService(processBA,"");
anywheresoftware.b4a.keywords.Common.StartService(processBA,"ServerService");
_mytimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 } 
       catch (Exception e7) {
			processBA.setLastException(e7);
anywheresoftware.b4a.keywords.Common.Log(anywheresoftware.b4a.keywords.Common.LastException(processBA).getMessage());
 };
// Starting the count again at zero gives the new connection 6 more service starts before the
// watchdog in _service_start fires again.
_noreceivedata = (int) (0);
return "";
}
/**
 * Parses the collected frame as an object with a data array and copies every field of each array
 * element into the devdata strings. When the array has several elements, the last one decides each
 * field. Any error, such as bad JSON or a missing array, is logged, and fields already copied stay
 * updated.
 */
public static String  _parsedata2() throws Exception{
Map _allmap = null;
List _allcoll = null;
Map _datalinemap = null;
int _minute = 0;
try { 
_parser = new JSONParser();
_parser.Initialize(_text1);
_allmap = _parser.NextObject();
_allcoll = new List();
_allcoll.setObject((java.util.List)(_allmap.Get((Object)("data"))));
_datalinemap = new Map();
final int _size = _allcoll.getSize();
for (int _line = 0; _line < _size; _line++) {
_datalinemap.setObject((Map.MyMap)(_allcoll.Get(_line)));
_devdata_frametype = BA.ObjectToString(_datalinemap.Get((Object)("FrameType")));
_devdata_boilertempact = BA.ObjectToString(_datalinemap.Get((Object)("BoilerTempAct")));
_devdata_returntempact = BA.ObjectToString(_datalinemap.Get((Object)("CH1ReturnTempAct")));
_devdata_boilertempcmdactb005 = BA.ObjectToString(_datalinemap.Get((Object)("B005")));
_devdata_boilertempcmd = BA.ObjectToString(_datalinemap.Get((Object)("BoilerTempCmd")));
_devdata_token = BA.ObjectToString(_datalinemap.Get((Object)("Token")));
_devdata_timestamp = BA.ObjectToString(_datalinemap.Get((Object)("TimeStamp")));
_devdata_devstatus = BA.ObjectToString(_datalinemap.Get((Object)("DevStatus")));
_devdata_dhwtempact = BA.ObjectToString(_datalinemap.Get((Object)("DHWTempAct")));
_devdata_dhwtempcmd = BA.ObjectToString(_datalinemap.Get((Object)("DHWTempCmd")));
_devdata_dhwhisterese = BA.ObjectToString(_datalinemap.Get((Object)("DHWHist")));
_devdata_dhwmode = BA.ObjectToString(_datalinemap.Get((Object)("DHWMode")));
_devdata_dhwpriority = BA.ObjectToString(_datalinemap.Get((Object)("DHWPriority")));
_devdata_dhwoverh = BA.ObjectToString(_datalinemap.Get((Object)("DHWOverH")));
_devdata_uptime = BA.ObjectToString(_datalinemap.Get((Object)("UpTime")));
_devdata_alarms = BA.ObjectToString(_datalinemap.Get((Object)("Alarms")));
_devdata_ch1mixtempact = BA.ObjectToString(_datalinemap.Get((Object)("CH1MixTempAct")));
_devdata_ch1mixtempcmd = BA.ObjectToString(_datalinemap.Get((Object)("CH1MixTempCmd")));
_devdata_ch1roomtempact = BA.ObjectToString(_datalinemap.Get((Object)("CH1RoomTempAct")));
_devdata_ch1roomtempcmd = BA.ObjectToString(_datalinemap.Get((Object)("CH1RoomTempCmd")));
_devdata_ch1mixvalueact = BA.ObjectToString(_datalinemap.Get((Object)("CH1MixValueAct")));
_devdata_ch1mode = BA.ObjectToString(_datalinemap.Get((Object)("CH1Mode")));
_devdata_ch2mode = BA.ObjectToString(_datalinemap.Get((Object)("CH2Mode")));
_devdata_ch1roommode = BA.ObjectToString(_datalinemap.Get((Object)("CH1RoomMode")));
_devdata_exhausttempact = BA.ObjectToString(_datalinemap.Get((Object)("ExhaustTempAct")));
_devdata_weathertempact = BA.ObjectToString(_datalinemap.Get((Object)("WeaTempAct")));
_devdata_ch1roomtempcom = BA.ObjectToString(_datalinemap.Get((Object)("CH1RoomTempCom")));
_devdata_ch1roomtempeco = BA.ObjectToString(_datalinemap.Get((Object)("CH1RoomTempEco")));
_devdata_ch1roomhist = BA.ObjectToString(_datalinemap.Get((Object)("CH1RoomHist")));
_devdata_ch1mixtempbase = BA.ObjectToString(_datalinemap.Get((Object)("CH1MixTempBase")));
_devdata_ch1mixtempmin = BA.ObjectToString(_datalinemap.Get((Object)("CH1MixTempMin")));
_devdata_ch1mixtempmax = BA.ObjectToString(_datalinemap.Get((Object)("CH1MixTempMax")));
_devdata_ch1mixvaluemin = BA.ObjectToString(_datalinemap.Get((Object)("CH1MixValueMin")));
_devdata_ch1mixvaluemax = BA.ObjectToString(_datalinemap.Get((Object)("CH1MixValueMax")));
_devdata_ch1mixgain = BA.ObjectToString(_datalinemap.Get((Object)("CH1MixGain")));
_devdata_ch1mixperiod = BA.ObjectToString(_datalinemap.Get((Object)("CH1MixPeriod")));
_devdata_ch1mixactive = BA.ObjectToString(_datalinemap.Get((Object)("CH1MixActive")));
_devdata_ch1returnprotact = BA.ObjectToString(_datalinemap.Get((Object)("CH1ReturnProtAct")));
_devdata_ch1returntempcmd = BA.ObjectToString(_datalinemap.Get((Object)("CH1ReturnTempCmd")));
_devdata_burnertempact = BA.ObjectToString(_datalinemap.Get((Object)("BuTempAct")));
_devdata_burner24hfuel = BA.ObjectToString(_datalinemap.Get((Object)("Bu24hFuel")));
_devdata_burnertotalfuel = BA.ObjectToString(_datalinemap.Get((Object)("BuTotalFuel")));
_devdata_burneractualfuel = BA.ObjectToString(_datalinemap.Get((Object)("BuActualFuel")));
_devdata_tim_dhw_days = BA.ObjectToString(_datalinemap.Get((Object)("DHWDays")));
_devdata_tim_dhw_hours = BA.ObjectToString(_datalinemap.Get((Object)("DHWHours")));
_devdata_tim_dhwc_days = BA.ObjectToString(_datalinemap.Get((Object)("DHWCDays")));
_devdata_tim_dhwc_hours = BA.ObjectToString(_datalinemap.Get((Object)("DHWCHours")));
_devdata_tim_ch1r_days = BA.ObjectToString(_datalinemap.Get((Object)("CH1RDays")));
_devdata_tim_ch1r_hours = BA.ObjectToString(_datalinemap.Get((Object)("CH1RHours")));
_devdata_tim_ch2_days = BA.ObjectToString(_datalinemap.Get((Object)("CH2Days")));
_devdata_tim_ch2_hours = BA.ObjectToString(_datalinemap.Get((Object)("CH2Hours")));
_devdata_dhwcalwayson = BA.ObjectToString(_datalinemap.Get((Object)("DHWCAlwaysON")));
_devdata_dhwcwork = BA.ObjectToString(_datalinemap.Get((Object)("DHWCWork")));
_devdata_dhwcmode = BA.ObjectToString(_datalinemap.Get((Object)("DHWCMode")));
_devdata_dhwctempon = BA.ObjectToString(_datalinemap.Get((Object)("DHWCTempON")));
_devdata_buairmax = BA.ObjectToString(_datalinemap.Get((Object)("BuAirMax")));
_devdata_buairmin = BA.ObjectToString(_datalinemap.Get((Object)("BuAirMin")));
_devdata_buaditair = BA.ObjectToString(_datalinemap.Get((Object)("BuAditAir")));
_devdata_bufuelcaloric = BA.ObjectToString(_datalinemap.Get((Object)("BuFuelCaloric")));
_devdata_bufuelcorr = BA.ObjectToString(_datalinemap.Get((Object)("BuFuelCorr")));
_devdata_buintairpwr = BA.ObjectToString(_datalinemap.Get((Object)("BuIntAirPwr")));
_devdata_buintbreaktime = BA.ObjectToString(_datalinemap.Get((Object)("BuIntBreakTime")));
_devdata_buintfeedtime = BA.ObjectToString(_datalinemap.Get((Object)("BuIntFeedTime")));
_devdata_buinthist = BA.ObjectToString(_datalinemap.Get((Object)("BuIntHist")));
_devdata_bumode = BA.ObjectToString(_datalinemap.Get((Object)("BuMode")));
_devdata_bumodulmax = BA.ObjectToString(_datalinemap.Get((Object)("BuModulMax")));
_devdata_bumodulmin = BA.ObjectToString(_datalinemap.Get((Object)("BuModulMin")));
_devdata_busbyairpwr = BA.ObjectToString(_datalinemap.Get((Object)("BuSbyAirPwr")));
_devdata_busbyairtime = BA.ObjectToString(_datalinemap.Get((Object)("BuSbyAirTime")));
_devdata_busbyfeedtime = BA.ObjectToString(_datalinemap.Get((Object)("BuSbyFeedTime")));
_devdata_busbyperiod = BA.ObjectToString(_datalinemap.Get((Object)("BuSbyPeriod")));
_devdata_butimeabovemax = BA.ObjectToString(_datalinemap.Get((Object)("BuTimeAboveMax")));
_devdata_buoptnofiretime = BA.ObjectToString(_datalinemap.Get((Object)("BuOptNoFireTime")));
_devdata_buoptfdreff = BA.ObjectToString(_datalinemap.Get((Object)("BuOptFdrEff")));
_devdata_buoptfdrftime = BA.ObjectToString(_datalinemap.Get((Object)("BuOptFdrFTime")));
_devdata_buoptclrperiod = BA.ObjectToString(_datalinemap.Get((Object)("BuOptClrPeriod")));
_devdata_buoptclrtime = BA.ObjectToString(_datalinemap.Get((Object)("BuOptClrTime")));
_devdata_buoptpwr = BA.ObjectToString(_datalinemap.Get((Object)("BuOptPwr")));
_devdata_exhausttempmax = BA.ObjectToString(_datalinemap.Get((Object)("ExhaustTempMax")));
_devdata_weacorr = BA.ObjectToString(_datalinemap.Get((Object)("WeaCorr")));
_devdata_weatempstopch1 = BA.ObjectToString(_datalinemap.Get((Object)("WeaTempStopCH1")));
_devdata_weatempstopch2 = BA.ObjectToString(_datalinemap.Get((Object)("WeaTempStopCH2")));
_devdata_weaobjcorr = BA.ObjectToString(_datalinemap.Get((Object)("WeaObjCorr")));
_devdata_numberofhosts = BA.ObjectToString(_datalinemap.Get((Object)("NumberOfHosts")));
_devdata_devtype = BA.ObjectToString(_datalinemap.Get((Object)("DevType")));
_devdata_buphotoact = BA.ObjectToString(_datalinemap.Get((Object)("BuPhotoAct")));
_devdata_buenable = BA.ObjectToString(_datalinemap.Get((Object)("BuEnable")));
_devdata_dhwcbrake = "";
_devdata_dhwcbrake = BA.ObjectToString(_datalinemap.Get((Object)("DHWCBrake")));
// DHWCBrake is reset to empty first, so a line without it fails the numeric test and marks the
// data as incomplete.
if (anywheresoftware.b4a.keywords.Common.IsNumber(_devdata_dhwcbrake)) { 
_alldatapresent = anywheresoftware.b4a.keywords.Common.True;}
else {
_alldatapresent = anywheresoftware.b4a.keywords.Common.False;};
// A ChartData line places its sample at the minute taken from TimeStamp. Minutes skipped since the
// last sample get the same values, so the chart has no gaps.
if (_devdata_frametype.contains("ChartData")) { 
_minute = _timetominute(_devdata_timestamp);
anywheresoftware.b4a.keywords.Common.Log(BA.NumberToString(_minute));
_chartidglobal = _minute;
// fills every minute since the previous sample with the current values
for (int _i = _chartlastid; _i <= _minute; _i++) {
// Example: BoilerTempAct "6525" is stored as 65.25. Exhaust "18000" with a scale of 2 is stored as
// 18000 / 2 / 100 = 90.
if (_paramswykresykociol) { 
_chartarr[_i][(int) (0)] = (float) (Double.parseDouble(_devdata_boilertempact)/(double)100);};
if (_paramswykresycwu) { 
_chartarr[_i][(int) (1)] = (float) (Double.parseDouble(_devdata_dhwtempact)/(double)100);};
if (_paramswykresyspaliny) { 
_chartarr[_i][(int) (2)] = (float) (Double.parseDouble(_devdata_exhausttempact)/(double)_paramwykresyskalaspaliny/(double)100);};
if (_paramswykresypokoj) { 
_chartarr[_i][(int) (3)] = (float) (Double.parseDouble(_devdata_ch1roomtempact)/(double)100);};
if (_paramswykresypogodowy) { 
_chartarr[_i][(int) (4)] = (float) (Double.parseDouble(_devdata_weathertempact)/(double)100);};
if (_paramswykresymieszacz) { 
_chartarr[_i][(int) (5)] = (float) (Double.parseDouble(_devdata_ch1mixtempact)/(double)100);};
if (_paramswykresypowrot) { 
_chartarr[_i][(int) (6)] = (float) (Double.parseDouble(_devdata_returntempact)/(double)100);};
if (_paramswykresymodulacja) { 
_chartarr[_i][(int) (7)] = (float) (_modulacja(_devdata_devstatus));};
 }
// If a line's minute is lower than the last one, the loop above does not run and no row is
// written, but the position still moves back to that minute.
_chartlastid = _minute;
 };
if (_devdata_frametype.contains("ChartEnd")) { 
_chartwaitingfor = anywheresoftware.b4a.keywords.Common.False;
_receivedchart = anywheresoftware.b4a.keywords.Common.True;
 };
if (_devdata_frametype.contains("ChartNoData")) { 
_chartwaitingfor = anywheresoftware.b4a.keywords.Common.False;
_receivedchart = anywheresoftware.b4a.keywords.Common.False;
_chartnodata = anywheresoftware.b4a.keywords.Common.True;
 };
// Only SkzpData lines trigger alarm handling, so chart lines never post notifications.
if (_devdata_frametype.contains("SkzpData")) { 
_encodealarms();
_receiveddata = anywheresoftware.b4a.keywords.Common.True;
 };
 }
 } 
       catch (Exception e44) {
			processBA.setLastException(e44);
anywheresoftware.b4a.keywords.Common.Log(anywheresoftware.b4a.keywords.Common.LastException(processBA).getMessage());
 };
return "";
}
/**
 * Sets every static field to its starting value. Where a field appears twice, the second
 * assignment is the one that counts. It replaces the timers, socket, stream and parser objects, so
 * it must not run while a connection is in use.
 */
public static String  _process_globals() throws Exception{
_counter = 0;
_mytimer = new Timer();
_frametimer = new Timer();
_alldatapresent = false;
_alldatapresent = anywheresoftware.b4a.keywords.Common.False;
_badframe = false;
_badframe = anywheresoftware.b4a.keywords.Common.False;
_noreceivedata = 0;
_noreceivedatalong = 0;
_period = 0;
_period = (int) (3);
_phone = new Phone();
_b = new Beeper();
_chartwaitingfor = false;
_chartwaitingfor = anywheresoftware.b4a.keywords.Common.False;
_chartidglobal = 0;
_chartdate = "";
_chartlastid = 0;
_chartnodata = false;
_chartnodata = anywheresoftware.b4a.keywords.Common.False;
// one row per minute of the day
_chartarr = new float[(int) (24*60+1)][];
// Each row is allocated on its own, so every minute has a separate 9-element float row, all
// starting at zero.
for (int i0 = 0;i0 < _chartarr.length;i0++) {
_chartarr[i0] = new float[(int) (9)];
}
_receivedchart = false;
_receivedchart = anywheresoftware.b4a.keywords.Common.False;
_appwaspaused = false;
_appwaspaused = anywheresoftware.b4a.keywords.Common.False;
_pausecntr = 0;
_notification1 = new NotificationWrapper();
_text = "";
_text1 = "";
_cltsock = new SocketWrapper();
_astreams = new AsyncStreams();
_parser = new JSONParser();
_maindevid = "";
// Default device slots: placeholder ID text, a four-digit PIN and a description for each of the
// three configurations.
_maindevid = "WPISZ ID  ";
_maindevpin = "";
_maindevpin = "1234";
_maindevid1 = "";
_maindevid1 = "WPISZ ID  ";
_maindevpin1 = "";
_maindevpin1 = "1234";
_maindevid2 = "";
_maindevid2 = "WPISZ ID  ";
_maindevpin2 = "";
_maindevpin2 = "1234";
_maindevid3 = "";
_maindevid3 = "WPISZ ID  ";
_maindevpin3 = "";
_maindevpin3 = "1234";
_maindevopis1 = "";
_maindevopis1 = "Kotłownia 1";
_maindevopis2 = "";
_maindevopis2 = "Kotłownia 2";
_maindevopis3 = "";
_maindevopis3 = "Kotłownia 3";
_mainaktkonf = 0;
_maindevserverip = "";
_maindevserverip = "203.0.113.10";
_maindevserverport = 0;
// Default server port. Together with the host above, this is what _service_create connects to.
_maindevserverport = (int) (88);
_paramwykresyskalaspaliny = 0;
_paramwykresyskalaspaliny = (int) (2);
_paramswykresykociol = false;
_paramswykresykociol = anywheresoftware.b4a.keywords.Common.True;
_paramswykresypowrot = false;
_paramswykresypowrot = anywheresoftware.b4a.keywords.Common.True;
_paramswykresycwu = false;
_paramswykresycwu = anywheresoftware.b4a.keywords.Common.True;
_paramswykresyspaliny = false;
_paramswykresyspaliny = anywheresoftware.b4a.keywords.Common.True;
_paramswykresypokoj = false;
_paramswykresypokoj = anywheresoftware.b4a.keywords.Common.True;
_paramswykresypogodowy = false;
_paramswykresypogodowy = anywheresoftware.b4a.keywords.Common.True;
_paramswykresymieszacz = false;
_paramswykresymieszacz = anywheresoftware.b4a.keywords.Common.True;
_paramswykresymodulacja = false;
_paramswykresymodulacja = anywheresoftware.b4a.keywords.Common.True;
_rqstdatachart = false;
_rqstdatachart = anywheresoftware.b4a.keywords.Common.False;
_rqstdatachartdate = "";
_receiveddata = false;
_receiveddata = anywheresoftware.b4a.keywords.Common.False;
_senddata_boiler = false;
_senddata_boiler = anywheresoftware.b4a.keywords.Common.False;
_senddata_ch2 = false;
_senddata_ch2 = anywheresoftware.b4a.keywords.Common.False;
_senddata_ch1_mode = false;
_senddata_ch1_mode = anywheresoftware.b4a.keywords.Common.False;
_senddata_ch1_room = false;
_senddata_ch1_room = anywheresoftware.b4a.keywords.Common.False;
_senddata_ch1_mixer = false;
_senddata_ch1_mixer = anywheresoftware.b4a.keywords.Common.False;
_senddata_ch1_mixer2 = false;
_senddata_ch1_mixer2 = anywheresoftware.b4a.keywords.Common.False;
_senddata_dhw_programs = false;
_senddata_dhw_programs = anywheresoftware.b4a.keywords.Common.False;
_senddata_dhwc_programs = false;
_senddata_dhwc_programs = anywheresoftware.b4a.keywords.Common.False;
_senddata_ch1r_programs = false;
_senddata_ch1r_programs = anywheresoftware.b4a.keywords.Common.False;
_senddata_ch2_programs = false;
_senddata_ch2_programs = anywheresoftware.b4a.keywords.Common.False;
_senddata_bu_mode = false;
_senddata_bu_mode = anywheresoftware.b4a.keywords.Common.False;
_senddata_bu_modulation = false;
_senddata_bu_modulation = anywheresoftware.b4a.keywords.Common.False;
_senddata_bu_air = false;
_senddata_bu_air = anywheresoftware.b4a.keywords.Common.False;
_senddata_bu_fuel = false;
_senddata_bu_fuel = anywheresoftware.b4a.keywords.Common.False;
_senddata_bu_mode = false;
_senddata_bu_mode = anywheresoftware.b4a.keywords.Common.False;
_senddata_bu_int = false;
_senddata_bu_int = anywheresoftware.b4a.keywords.Common.False;
_senddata_bu_sby = false;
_senddata_bu_sby = anywheresoftware.b4a.keywords.Common.False;
_senddata_bu_opt = false;
_senddata_bu_opt = anywheresoftware.b4a.keywords.Common.False;
_senddata_weather = false;
_senddata_weather = anywheresoftware.b4a.keywords.Common.False;
_senddata_returnprotect = false;
_senddata_returnprotect = anywheresoftware.b4a.keywords.Common.False;
_datatosend_command = "";
_datatosend_boilersettemp = (int) (0);
_senddata_dhw = false;
_senddata_dhw = anywheresoftware.b4a.keywords.Common.False;
_senddata_dhwc = false;
_senddata_dhwc = anywheresoftware.b4a.keywords.Common.False;
_senddata_dhwc_impuls = false;
_senddata_dhwc_impuls = anywheresoftware.b4a.keywords.Common.False;
_datatosend_dhwsettemp = (int) (0);
_datatosend_dhwhisterese = (int) (0);
_datatosend_dhwmode = "";
_datatosend_dhwoverh = "";
_datatosend_dhwpriority = "";
_datatosend_ch2mode = "";
_datatosend_ch1mode = "";
_datatosend_ch1roommode = "";
_datatosend_ch1roomtempeco = "";
_datatosend_ch1roomtempcom = "";
_datatosend_ch1roomhist = "";
_datatosend_ch1mixtempbase = "";
_datatosend_ch1mixtempmin = "";
_datatosend_ch1mixtempmax = "";
_datatosend_ch1mixvaluemin = "";
_datatosend_ch1mixvaluemax = "";
_datatosend_ch1mixperiod = "";
_datatosend_ch1mixgain = "";
_datatosend_ch1mixactive = "";
_datatosend_dhw_programsh = "";
_datatosend_dhw_programsd = "";
_datatosend_dhwc_programsh = "";
_datatosend_dhwc_programsd = "";
_datatosend_ch1r_programsh = "";
_datatosend_ch1r_programsd = "";
_datatosend_ch2_programsh = "";
_datatosend_ch2_programsd = "";
_datatosend_dhwctempon = "";
_datatosend_dhwcalwayson = "";
_datatosend_dhwcmode = "";
_datatosend_dhwcwork = "";
_datatosend_dhwcbrake = "";
_datatosend_bumodulmin = "";
_datatosend_bumodulmax = "";
_datatosend_butimeabovemax = "";
_datatosend_buairmin = "";
_datatosend_buairmax = "";
_datatosend_buaditair = "";
_datatosend_bufuelcorr = "";
_datatosend_bufuelcaloric = "";
_datatosend_bumode = "";
_datatosend_buintfeedtime = "";
_datatosend_buintbreaktime = "";
_datatosend_buintairpwr = "";
_datatosend_buinthist = "";
_datatosend_busbyperiod = "";
_datatosend_busbyairtime = "";
_datatosend_busbyairpwr = "";
_datatosend_busbyfeedtime = "";
_datatosend_buoptnofiretime = "";
_datatosend_buoptfdreff = "";
_datatosend_buoptfdrftime = "";
_datatosend_buoptclrperiod = "";
_datatosend_buoptclrtime = "";
_datatosend_buoptpwr = "";
_datatosend_exhausttempmax = "";
_datatosend_weatempstopch1 = "";
_datatosend_weatempstopch2 = "";
_datatosend_weaobjcorr = "";
_datatosend_weacorr = "";
_datatosend_ch1returntempcmd = "";
_datatosend_ch1returnprotact = "";
_alarm_a = false;
_alarm_b = false;
_alarm_c = false;
_alarm_d = false;
_alarm_e = false;
_alarm_f = false;
_alarm_g = false;
_alarm_h = false;
_alarm_i = false;
_alarm_j = false;
_alarm_k = false;
_alarm_l = false;
_alarm_m = false;
_alarm_n = false;
_alarm_o = false;
_alarm_p = false;
_alarm_r = false;
_alarm_s = false;
_alarm_t = false;
_devdata_boilertempcmd = "";
_devdata_boilertempact = "";
_devdata_boilertempcmdactb005 = "";
_devdata_token = "";
_devdata_uptime = "";
_devdata_timestamp = "";
_devdata_devstatus = "";
_devdata_dhwtempact = "";
_devdata_exhausttempact = "";
_devdata_exhausttempmax = "";
_devdata_dhwtempcmd = "";
_devdata_dhwhisterese = "";
_devdata_dhwmode = "";
_devdata_dhwpriority = "";
_devdata_dhwoverh = "";
_devdata_alarms = "";
_devdata_ch1mixtempact = "";
_devdata_ch1mixtempcmd = "";
_devdata_ch1mixtempbase = "";
_devdata_ch1mixtempmin = "";
_devdata_ch1mixtempmax = "";
_devdata_ch1mixvalueact = "";
_devdata_ch1mixvaluemin = "";
_devdata_ch1mixvaluemax = "";
_devdata_ch1mixgain = "";
_devdata_ch1mixactive = "";
_devdata_ch1mixperiod = "";
_devdata_ch1returntempcmd = "";
_devdata_ch1returnprotact = "";
_devdata_ch1roomtempact = "";
_devdata_ch1roomtempcmd = "";
_devdata_weathertempact = "";
_devdata_weatempstopch1 = "";
_devdata_weatempstopch2 = "";
_devdata_weaobjcorr = "";
_devdata_weacorr = "";
_devdata_ch1mode = "";
_devdata_ch1roommode = "";
_devdata_ch1roomtempeco = "";
_devdata_ch1roomtempcom = "";
_devdata_returntempact = "";
_devdata_ch1roomhist = "";
_devdata_ch2mode = "";
_devdata_burnertempact = "";
_devdata_burnertotalfuel = "";
_devdata_burner24hfuel = "";
_devdata_burneractualfuel = "";
_devdata_bumodulmin = "";
_devdata_bumodulmax = "";
_devdata_butimeabovemax = "";
_devdata_buairmin = "";
_devdata_buairmax = "";
_devdata_buaditair = "";
_devdata_bufuelcorr = "";
_devdata_bufuelcaloric = "";
_devdata_bumode = "";
_devdata_buintfeedtime = "";
_devdata_buintbreaktime = "";
_devdata_buintairpwr = "";
_devdata_buinthist = "";
_devdata_busbyperiod = "";
_devdata_busbyairtime = "";
_devdata_busbyairpwr = "";
_devdata_busbyfeedtime = "";
_devdata_buoptnofiretime = "";
_devdata_buoptfdreff = "";
_devdata_buoptfdrftime = "";
_devdata_buoptclrperiod = "";
_devdata_buoptclrtime = "";
_devdata_buoptpwr = "";
_devdata_buphotoact = "";
_devdata_buenable = "";
_devdata_frametype = "";
_devdata_dhwctempon = "";
_devdata_dhwcalwayson = "";
_devdata_dhwcmode = "";
_devdata_dhwcwork = "";
_devdata_dhwcbrake = "";
_devdata_tim_dhw_days = "";
_devdata_tim_dhw_hours = "";
_devdata_tim_dhwc_days = "";
_devdata_tim_dhwc_hours = "";
_devdata_tim_ch1r_days = "";
_devdata_tim_ch1r_hours = "";
_devdata_tim_ch2_days = "";
_devdata_tim_ch2_hours = "";
// Default timer programs: each days string is 28 zero characters and each hours string is 48.
// These are what a change frame would send before real values arrive.
_devdata_tim_dhw_days = "0000000000000000000000000000";
_devdata_tim_dhw_hours = "000000000000000000000000000000000000000000000000";
_devdata_tim_dhwc_days = "0000000000000000000000000000";
_devdata_tim_dhwc_hours = "000000000000000000000000000000000000000000000000";
_devdata_tim_ch1r_days = "0000000000000000000000000000";
_devdata_tim_ch1r_hours = "000000000000000000000000000000000000000000000000";
_devdata_tim_ch2_days = "0000000000000000000000000000";
_devdata_tim_ch2_hours = "000000000000000000000000000000000000000000000000";
_devdata_numberofhosts = "";
_devdata_devtype = "";
return "";
}
// sends the first pending change, otherwise a plain data request
public static String  _sendframetoserver() throws Exception{
// Builds one frame in the server's brace text format, ending with a line feed, and writes it as
// UTF-8. Only the first pending item in the fixed order is sent: chart request, the four timer
// programs, boiler, DHW, DHW circulation pulse, DHW circulation, command, CH2, return protection,
// CH1 mode, room, mixer, mixer 2, then the burner groups and weather.
String _temps = "";
String _frametosend = "";
String _encryptedid = "";
String _encryptedpin = "";
String _encryptedtoken = "";
boolean _sendsomething = false;
byte[] _b1 = null;
// Nothing is sent, and no flag is cleared, until _client_connected has initialized the stream.
// Pending changes therefore wait for a working connection.
if (_astreams.IsInitialized()) { 
_frametosend = "";
_encryptedid = _codestr(_maindevid);
_encryptedpin = _codestr(_maindevpin);
// The token is the one from the last parsed data line, so change frames carry whatever the server
// issued most recently.
_encryptedtoken = _codestr(_devdata_token);
if (_rqstdatachart) { 
_frametosend = "{"+"DevId:"+_encryptedid+",DevPin:"+_encryptedpin+",Token:"+_encryptedtoken+",FrameType:AppDataRqst, CommandToDo:Chart"+_chartdate+"}"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)));
_receivedchart = anywheresoftware.b4a.keywords.Common.False;
_rqstdatachart = anywheresoftware.b4a.keywords.Common.False;
_sendsomething = anywheresoftware.b4a.keywords.Common.True;
 }else if (_senddata_dhw_programs) { 
_frametosend = "{"+"DevId:"+_encryptedid+",DevPin:"+_encryptedpin+",Token:"+_encryptedtoken+",FrameType:AppDataToChange, DHWDays:"+_datatosend_dhw_programsd+",DHWHours:"+_datatosend_dhw_programsh+"}"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)));
_senddata_dhw_programs = anywheresoftware.b4a.keywords.Common.False;
_sendsomething = anywheresoftware.b4a.keywords.Common.True;
 }else if (_senddata_dhwc_programs) { 
_frametosend = "{"+"DevId:"+_encryptedid+",DevPin:"+_encryptedpin+",Token:"+_encryptedtoken+",FrameType:AppDataToChange, DHWCDays:"+_datatosend_dhwc_programsd+",DHWCHours:"+_datatosend_dhwc_programsh+"}"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)));
_senddata_dhwc_programs = anywheresoftware.b4a.keywords.Common.False;
_sendsomething = anywheresoftware.b4a.keywords.Common.True;
 }else if (_senddata_ch1r_programs) { 
_frametosend = "{"+"DevId:"+_encryptedid+",DevPin:"+_encryptedpin+",Token:"+_encryptedtoken+",FrameType:AppDataToChange, CH1RDays:"+_datatosend_ch1r_programsd+",CH1RHours:"+_datatosend_ch1r_programsh+"}"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)));
_senddata_ch1r_programs = anywheresoftware.b4a.keywords.Common.False;
_sendsomething = anywheresoftware.b4a.keywords.Common.True;
 }else if (_senddata_ch2_programs) { 
_frametosend = "{"+"DevId:"+_encryptedid+",DevPin:"+_encryptedpin+",Token:"+_encryptedtoken+",FrameType:AppDataToChange, CH2Days:"+_datatosend_ch2_programsd+",CH2Hours:"+_datatosend_ch2_programsh+"}"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)));
_senddata_ch2_programs = anywheresoftware.b4a.keywords.Common.False;
_sendsomething = anywheresoftware.b4a.keywords.Common.True;
 }else if (_senddata_boiler) { 
// The field itself is scaled, not a copy; for example a set value of 65 goes out as 6500. The
// extra BuIntHist field is added only for device types containing SKZP-03P or SKZP-04P.
_datatosend_boilersettemp = (int) (_datatosend_boilersettemp*100);
_temps = BA.NumberToString(_datatosend_boilersettemp);
if (_devdata_devtype.contains("SKZP-03P") || _devdata_devtype.contains("SKZP-04P")) { 
_frametosend = "{"+"DevId:"+_encryptedid+",DevPin:"+_encryptedpin+",Token:"+_encryptedtoken+",FrameType:AppDataToChange, BoilerTempCmd:"+_temps+",BuIntHist:"+_datatosend_buinthist+"}"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)));
 }else {
_frametosend = "{"+"DevId:"+_encryptedid+",DevPin:"+_encryptedpin+",Token:"+_encryptedtoken+",FrameType:AppDataToChange, BoilerTempCmd:"+_temps+"}"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)));
 };
_senddata_boiler = anywheresoftware.b4a.keywords.Common.False;
_sendsomething = anywheresoftware.b4a.keywords.Common.True;
 }else if (_senddata_dhw) { 
// Temperature and hysteresis are both multiplied by 100 in their own fields before sending; for
// example 50 and 5 go out as 5000 and 500.
_datatosend_dhwsettemp = (int) (_datatosend_dhwsettemp*100);
_temps = BA.NumberToString(_datatosend_dhwsettemp);
_datatosend_dhwhisterese = (int) (_datatosend_dhwhisterese*100);
_frametosend = "{"+"DevId:"+_encryptedid+",DevPin:"+_encryptedpin+",Token:"+_encryptedtoken+",FrameType:AppDataToChange, DHWTempCmd:"+_temps+",DHWHist:"+BA.NumberToString(_datatosend_dhwhisterese)+",DHWMode:"+_datatosend_dhwmode+",DHWOverH:"+_datatosend_dhwoverh+",DHWPriority:"+_datatosend_dhwpriority+"}"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)));
_senddata_dhw = anywheresoftware.b4a.keywords.Common.False;
_sendsomething = anywheresoftware.b4a.keywords.Common.True;
 }else if (_senddata_dhwc_impuls) { 
_frametosend = "{"+"DevId:"+_encryptedid+",DevPin:"+_encryptedpin+",Token:"+_encryptedtoken+",FrameType:AppDataToChange, DHWCWork:"+_datatosend_dhwcwork+",DHWCBrake:"+_datatosend_dhwcbrake+"}"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)));
_senddata_dhwc_impuls = anywheresoftware.b4a.keywords.Common.False;
_sendsomething = anywheresoftware.b4a.keywords.Common.True;
 }else if (_senddata_dhwc) { 
// The string is parsed, scaled and written back. For example "45" becomes the decimal text of
// 4500.0, and text that is not a number throws out of this method.
_datatosend_dhwctempon = BA.NumberToString(Double.parseDouble(_datatosend_dhwctempon)*100);
_frametosend = "{"+"DevId:"+_encryptedid+",DevPin:"+_encryptedpin+",Token:"+_encryptedtoken+",FrameType:AppDataToChange, DHWCTempON:"+_datatosend_dhwctempon+",DHWCMode:"+_datatosend_dhwcmode+",DHWCAlwaysON:"+_datatosend_dhwcalwayson+"}"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)));
_senddata_dhwc = anywheresoftware.b4a.keywords.Common.False;
_sendsomething = anywheresoftware.b4a.keywords.Common.True;
 }else if ((_datatosend_command).equals("") == false) { 
_frametosend = "{"+"DevId:"+_encryptedid+",DevPin:"+_encryptedpin+",Token:"+_encryptedtoken+",FrameType:AppDataToChange, CommandToDo:"+_datatosend_command+"}"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)));
_datatosend_command = "";
_sendsomething = anywheresoftware.b4a.keywords.Common.True;
 }else if (_senddata_ch2) { 
_frametosend = "{"+"DevId:"+_encryptedid+",DevPin:"+_encryptedpin+",Token:"+_encryptedtoken+",FrameType:AppDataToChange, CH2Mode:"+_datatosend_ch2mode+"}"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)));
_senddata_ch2 = anywheresoftware.b4a.keywords.Common.False;
_sendsomething = anywheresoftware.b4a.keywords.Common.True;
 }else if (_senddata_returnprotect) { 
_frametosend = "{"+"DevId:"+_encryptedid+",DevPin:"+_encryptedpin+",Token:"+_encryptedtoken+",FrameType:AppDataToChange, CH1ReturnTempCmd:"+_datatosend_ch1returntempcmd+",CH1ReturnProtAct:"+_datatosend_ch1returnprotact+"}"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)));
_senddata_returnprotect = anywheresoftware.b4a.keywords.Common.False;
_sendsomething = anywheresoftware.b4a.keywords.Common.True;
 }else if (_senddata_ch1_mode) { 
_frametosend = "{"+"DevId:"+_encryptedid+",DevPin:"+_encryptedpin+",Token:"+_encryptedtoken+",FrameType:AppDataToChange, CH1Mode:"+_datatosend_ch1mode+"}"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)));
_senddata_ch1_mode = anywheresoftware.b4a.keywords.Common.False;
_sendsomething = anywheresoftware.b4a.keywords.Common.True;
 }else if (_senddata_ch1_room) { 
// Room values are scaled by 100 and formatted with no decimals and no grouping; for example "21.5"
// becomes "2150". All three are converted in place before the frame is built.
_datatosend_ch1roomtempcom = anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(_datatosend_ch1roomtempcom)*100,(int) (1),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.False);
_datatosend_ch1roomtempeco = anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(_datatosend_ch1roomtempeco)*100,(int) (1),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.False);
_datatosend_ch1roomhist = anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(_datatosend_ch1roomhist)*100,(int) (1),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.False);
_frametosend = "{"+"DevId:"+_encryptedid+",DevPin:"+_encryptedpin+",Token:"+_encryptedtoken+",FrameType:AppDataToChange,CH1RoomTempCom:"+_datatosend_ch1roomtempcom+",CH1RoomTempEco:"+_datatosend_ch1roomtempeco+",CH1RoomHist:"+_datatosend_ch1roomhist+",CH1RoomMode:"+_datatosend_ch1roommode+"}"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)));
_senddata_ch1_room = anywheresoftware.b4a.keywords.Common.False;
_sendsomething = anywheresoftware.b4a.keywords.Common.True;
 }else if (_senddata_ch1_mixer) { 
// Mixer temperatures are scaled by 100 in place and written with decimal notation.
_datatosend_ch1mixtempbase = BA.NumberToString(Double.parseDouble(_datatosend_ch1mixtempbase)*100);
_datatosend_ch1mixtempmin = BA.NumberToString(Double.parseDouble(_datatosend_ch1mixtempmin)*100);
_datatosend_ch1mixtempmax = BA.NumberToString(Double.parseDouble(_datatosend_ch1mixtempmax)*100);
_frametosend = "{"+"DevId:"+_encryptedid+",DevPin:"+_encryptedpin+",Token:"+_encryptedtoken+",FrameType:AppDataToChange,CH1MixTempBase:"+_datatosend_ch1mixtempbase+",CH1MixTempMin:"+_datatosend_ch1mixtempmin+",CH1MixTempMax:"+_datatosend_ch1mixtempmax+"}"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)));
_senddata_ch1_mixer = anywheresoftware.b4a.keywords.Common.False;
_sendsomething = anywheresoftware.b4a.keywords.Common.True;
 }else if (_senddata_ch1_mixer2) { 
_frametosend = "{"+"DevId:"+_encryptedid+",DevPin:"+_encryptedpin+",Token:"+_encryptedtoken+",FrameType:AppDataToChange,CH1MixValueMin:"+_datatosend_ch1mixvaluemin+",CH1MixValueMax:"+_datatosend_ch1mixvaluemax+",CH1MixPeriod:"+_datatosend_ch1mixperiod+",CH1MixGain:"+_datatosend_ch1mixgain+",CH1MixActive:"+_datatosend_ch1mixactive+"}"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)));
_senddata_ch1_mixer2 = anywheresoftware.b4a.keywords.Common.False;
_sendsomething = anywheresoftware.b4a.keywords.Common.True;
 }else if (_senddata_bu_mode) { 
_frametosend = "{"+"DevId:"+_encryptedid+",DevPin:"+_encryptedpin+",Token:"+_encryptedtoken+",FrameType:AppDataToChange,BuMode:"+_datatosend_bumode+"}"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)));
_senddata_bu_mode = anywheresoftware.b4a.keywords.Common.False;
_sendsomething = anywheresoftware.b4a.keywords.Common.True;
 }else if (_senddata_bu_modulation) { 
_frametosend = "{"+"DevId:"+_encryptedid+",DevPin:"+_encryptedpin+",Token:"+_encryptedtoken+",FrameType:AppDataToChange,BuModulMin:"+_datatosend_bumodulmin+",BuModulMax:"+_datatosend_bumodulmax+",BuTimeAboveMax:"+_datatosend_butimeabovemax+"}"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)));
_senddata_bu_modulation = anywheresoftware.b4a.keywords.Common.False;
_sendsomething = anywheresoftware.b4a.keywords.Common.True;
 }else if (_senddata_bu_air) { 
_frametosend = "{"+"DevId:"+_encryptedid+",DevPin:"+_encryptedpin+",Token:"+_encryptedtoken+",FrameType:AppDataToChange,BuAirMin:"+_datatosend_buairmin+",BuAirMax:"+_datatosend_buairmax+",BuAditAir:"+_datatosend_buaditair+"}"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)));
_senddata_bu_air = anywheresoftware.b4a.keywords.Common.False;
_sendsomething = anywheresoftware.b4a.keywords.Common.True;
 }else if (_senddata_bu_fuel) { 
_frametosend = "{"+"DevId:"+_encryptedid+",DevPin:"+_encryptedpin+",Token:"+_encryptedtoken+",FrameType:AppDataToChange,BuFuelCaloric:"+_datatosend_bufuelcaloric+",BuFuelCorr:"+_datatosend_bufuelcorr+"}"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)));
_senddata_bu_fuel = anywheresoftware.b4a.keywords.Common.False;
_sendsomething = anywheresoftware.b4a.keywords.Common.True;
 }else if (_senddata_bu_int) { 
_frametosend = "{"+"DevId:"+_encryptedid+",DevPin:"+_encryptedpin+",Token:"+_encryptedtoken+",FrameType:AppDataToChange,BuIntFeedTime:"+_datatosend_buintfeedtime+",BuIntBreakTime:"+_datatosend_buintbreaktime+",BuIntAirPwr:"+_datatosend_buintairpwr+",BuIntHist:"+_datatosend_buinthist+"}"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)));
_senddata_bu_int = anywheresoftware.b4a.keywords.Common.False;
_sendsomething = anywheresoftware.b4a.keywords.Common.True;
 }else if (_senddata_bu_sby) { 
_frametosend = "{"+"DevId:"+_encryptedid+",DevPin:"+_encryptedpin+",Token:"+_encryptedtoken+",FrameType:AppDataToChange,BuSbyPeriod:"+_datatosend_busbyperiod+",BuSbyAirTime:"+_datatosend_busbyairtime+",BuSbyAirPwr:"+_datatosend_busbyairpwr+",BuSbyFeedTime:"+_datatosend_busbyfeedtime+"}"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)));
_senddata_bu_sby = anywheresoftware.b4a.keywords.Common.False;
_sendsomething = anywheresoftware.b4a.keywords.Common.True;
 }else if (_senddata_bu_opt) { 
_frametosend = "{"+"DevId:"+_encryptedid+",DevPin:"+_encryptedpin+",Token:"+_encryptedtoken+",FrameType:AppDataToChange,BuOptNoFireTime:"+_datatosend_buoptnofiretime+",BuOptFdrEff:"+_datatosend_buoptfdreff+",BuOptFdrFTime:"+_datatosend_buoptfdrftime+",ExhaustTempMax:"+_datatosend_exhausttempmax+",BuOptPwr:"+_datatosend_buoptpwr+",BuOptClrPeriod:"+_datatosend_buoptclrperiod+",BuOptClrTime:"+_datatosend_buoptclrtime+"}"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)));
_senddata_bu_opt = anywheresoftware.b4a.keywords.Common.False;
_sendsomething = anywheresoftware.b4a.keywords.Common.True;
 }else if (_senddata_weather) { 
_frametosend = "{"+"DevId:"+_encryptedid+",DevPin:"+_encryptedpin+",Token:"+_encryptedtoken+",FrameType:AppDataToChange,WeaCorr:"+_datatosend_weacorr+",WeaTempStopCH1:"+_datatosend_weatempstopch1+",WeaTempStopCH2:"+_datatosend_weatempstopch2+",WeaObjCorr:"+_datatosend_weaobjcorr+"}"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)));
_senddata_weather = anywheresoftware.b4a.keywords.Common.False;
_sendsomething = anywheresoftware.b4a.keywords.Common.True;
 }else { 
// With nothing pending, a plain data request without the token goes out only when no chart
// download is in progress and the chart activity is paused. Otherwise the frame stays empty and a
// zero-length write is made.
if (_chartwaitingfor==anywheresoftware.b4a.keywords.Common.False) { 
if (anywheresoftware.b4a.keywords.Common.IsPaused(processBA,mostCurrent._wykresy.getObject())) { 
_frametosend = "{"+"DevId:"+_encryptedid+",DevPin:"+_encryptedpin+",FrameType:AppDataRqst}"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)));
 };
 };
 };
// The write happens even for an empty frame, so every call with an open stream reaches
// AsyncStreams.
_b1 = _frametosend.getBytes("UTF8");
_astreams.Write(_b1);
// A short beep confirms that a change or chart request went out, and only when the phone's ringer
// mode permits it.
if (_sendsomething==anywheresoftware.b4a.keywords.Common.True) { 
// 2 is the normal ringer mode
if (Phone.GetRingerMode()==2) { 
// The beep lasts 70 ms at 300 Hz.
_b.Initialize((int) (70),(int) (300));
_b.Beep();
 };
 };
 };
return "";
}
public static String  _service_create() throws Exception{
// The frame timer gets a one-second tick but stays disabled until a frame start arrives. The
// restart timer waits 1 second once _service_start enables it.
_frametimer.Initialize(processBA,"FrameTimer",(long) (1000));
_mytimer.Initialize(processBA,"MyTimer",(long) (1*1000));
_mytimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_noreceivedata = (int) (0);
try { 
// Connect returns at once; the outcome, or a failure after the 20000 ms timeout, arrives in
// _client_connected. The catch only covers errors thrown while the call is being set up, and shows
// a toast for them.
_cltsock.Initialize("Client");
_cltsock.Connect(processBA,_maindevserverip,_maindevserverport,(int) (20000));
 } 
       catch (Exception e11) {
			processBA.setLastException(e11);
anywheresoftware.b4a.keywords.Common.Log(anywheresoftware.b4a.keywords.Common.LastException(processBA).getMessage());
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Brak połączenia z serwerem"),anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Closes the stream reader before the socket it reads from. A new connection needs service_create
 * to run again.
 */
public static String  _service_destroy() throws Exception{
_astreams.Close();
_cltsock.Close();
return "";
}
public static String  _service_start(IntentWrapper _startingintent) throws Exception{
// Chooses the polling rate first and schedules the next start exactly that far ahead. The schedule
// stays in place even if sending fails, so polling continues about every 2 seconds while an
// activity is visible and every 60 seconds otherwise.
if (_appispaused()) { 
_period = (int) (60);
_appwaspaused = anywheresoftware.b4a.keywords.Common.True;}
else {
_period = (int) (2);
_appwaspaused = anywheresoftware.b4a.keywords.Common.False;};
anywheresoftware.b4a.keywords.Common.StartServiceAtExact(processBA,"",DateTime.getNow()+_period*1000L,anywheresoftware.b4a.keywords.Common.True);
try { 
// Send errors are logged and not rethrown, so the counters below are still updated.
_sendframetoserver();
 } 
       catch (Exception e5) {
			processBA.setLastException(e5);
anywheresoftware.b4a.keywords.Common.Log(anywheresoftware.b4a.keywords.Common.LastException(processBA).getMessage());
 };
// These counters reset only when a complete frame arrives. Example: after 6 starts without a
// reply, the short counter is 6 while the long one is under 80, so the restart timer is armed.
// After 80 starts without any frame, restarts stop until data comes back.
_noreceivedata = (int) (_noreceivedata+1);
_noreceivedatalong = (int) (_noreceivedatalong+1);
_counter = (int) (_counter+1);
if (_noreceivedatalong<80 && _noreceivedata>5) { 
_mytimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);};
return "";
}
// minute of the day from a timestamp with the hour at 11..13 and the minute at 14..16
public static int  _timetominute(String _date) throws Exception{
// Example: a timestamp with "14" at index 11 and "35" at index 14 gives 14 * 60 + 35 = 875. A part
// that is not numeric is logged and counts as 0, and a string shorter than 16 characters throws.
String _hours = "";
String _minutes = "";
int _hh = 0;
int _mm = 0;
int _minuty = 0;
_hours = _date.substring((int) (11),(int) (13));
_minutes = _date.substring((int) (14),(int) (16));
if (anywheresoftware.b4a.keywords.Common.IsNumber(_hours)) { 
_hh = (int) (Double.parseDouble(_hours));}
else {
anywheresoftware.b4a.keywords.Common.Log("error godzina !!! "+_date);};
if (anywheresoftware.b4a.keywords.Common.IsNumber(_minutes)) { 
_mm = (int) (Double.parseDouble(_minutes));}
else {
anywheresoftware.b4a.keywords.Common.Log("error minuta !!! "+_date);};
// The result runs from 0 to 1439 for hours 0 to 23 and minutes 0 to 59. It is used directly as a
// row index into _chartarr, which has 1441 rows.
_minuty = (int) (_hh*60+_mm);
return _minuty;
}
}
