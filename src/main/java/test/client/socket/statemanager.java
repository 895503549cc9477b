/*
 * Keeps settings and per-screen state as two property files in the app's private files folder.
 * Each file is loaded lazily into a static map on first use and shared until _process_globals
 * nulls it, so the next call reads the file again. Settings change only in memory until
 * _savesettings writes them, while every state save or reset rewrites the state file. Saving and
 * restoring both walk the view tree the same way and key each value by its place in that walk, so
 * a restore fits only a layout with the same views in the same order.
 */
package test.client.socket;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Properties;

/**
 * Code module that keeps the settings and the saved state of the screens in the app's internal
 * files folder. Each file is loaded once per process. The state of a screen is the text of its
 * fields and the position of its scroll views, saved under the screen's name with the time.
 */
public class statemanager {
public static Properties _settings = null;
public static Properties _states = null;
public static String  _process_globals() throws Exception{
_settings = null;
_states = null;
return "";
}
private static File _file(BA _ba,String _name) {
return new File(_ba.context.getFilesDir(),_name);
}
/**
 * A missing file yields an empty map rather than an error, and reading through a UTF-8 reader
 * keeps non-ASCII text intact.
 */
private static Properties _load(BA _ba,String _name) throws Exception{
Properties _p = new Properties();
if (_file(_ba,_name).exists()) { 
try (InputStreamReader _r = new InputStreamReader(new FileInputStream(_file(_ba,_name)),StandardCharsets.UTF_8)) { 
_p.load(_r);
 }
 };
return _p;
}
/**
 * Replaces the whole file with the current contents of the map.
 */
private static void _write(BA _ba,Properties _p,String _name) throws Exception{
try (OutputStreamWriter _w = new OutputStreamWriter(new FileOutputStream(_file(_ba,_name)),StandardCharsets.UTF_8)) { 
_p.store(_w,null);
 }
}
public static String  _getsetting2(BA _ba,String _key,String _defaultvalue) throws Exception{
if (_settings==null) { 
_settings = _load(_ba,"settings.properties");};
return _settings.getProperty(_key,_defaultvalue);
}
public static String  _setsetting(BA _ba,String _key,String _value) throws Exception{
if (_settings==null) { 
_settings = _load(_ba,"settings.properties");};
// Held in memory only, and lost in a new process unless _savesettings runs first.
_settings.setProperty(_key,_value);
return "";
}
public static String  _savesettings(BA _ba) throws Exception{
// If the settings were never loaded or set, there is nothing to write and the file is left as it
// is.
if (_settings!=null) { 
_write(_ba,_settings,"settings.properties");};
return "";
}
// the views whose state the user can change, in layout order
private static void _statefulviews(android.view.View _v,ArrayList<android.view.View> _list) {
// Pre-order walk, so a ScrollView is listed before the fields inside it: [EditText, ScrollView,
// EditText inside it] gives indices 0, 1 and 2.
if (_v instanceof android.widget.EditText || _v instanceof android.widget.ScrollView) { 
_list.add(_v);};
if (_v instanceof android.view.ViewGroup) { 
for (int _i = 0; _i < ((android.view.ViewGroup)_v).getChildCount(); _i++) { 
_statefulviews(((android.view.ViewGroup)_v).getChildAt(_i),_list);}
 };
}
public static String  _savestate(BA _ba,ActivityWrapper _activity,String _name) throws Exception{
// Clears this name's old keys so that a screen with fewer views leaves no stale indices. It also
// loads _states, which the next lines need to be non-null.
_resetstate(_ba,_name);
ArrayList<android.view.View> _views = new ArrayList<android.view.View>();
_statefulviews(_activity.getObject(),_views);
_states.setProperty(_name+".time",BA.NumberToString(anywheresoftware.b4a.keywords.DateTime.getNow()));
for (int _i = 0; _i < _views.size(); _i++) { 
if (_views.get(_i) instanceof android.widget.EditText) { 
_states.setProperty(_name+"."+_i,((android.widget.EditText)_views.get(_i)).getText().toString());}
else { 
_states.setProperty(_name+"."+_i,BA.NumberToString(_views.get(_i).getScrollY()));};
 }
_write(_ba,_states,"state.properties");
return "";
}
public static boolean  _restorestate(BA _ba,ActivityWrapper _activity,String _name,int _validminutes) throws Exception{
if (_states==null) { 
_states = _load(_ba,"state.properties");};
String _time = _states.getProperty(_name+".time");
// Times are in milliseconds, and the long multiply avoids int overflow. With 5 minutes the limit
// is 300000 ms, and a state exactly that old still restores.
if (_time==null || anywheresoftware.b4a.keywords.DateTime.getNow()-Long.parseLong(_time)>_validminutes*60000L) { 
return false;};
ArrayList<android.view.View> _views = new ArrayList<android.view.View>();
_statefulviews(_activity.getObject(),_views);
for (int _i = 0; _i < _views.size(); _i++) { 
String _value = _states.getProperty(_name+"."+_i);
// An index with no saved value leaves that view as it is.
if (_value==null) { 
continue;};
if (_views.get(_i) instanceof android.widget.EditText) { 
((android.widget.EditText)_views.get(_i)).setText(_value);}
else { 
anywheresoftware.b4a.objects.ScrollViewWrapper _sv = new anywheresoftware.b4a.objects.ScrollViewWrapper();
_sv.setObject((android.widget.ScrollView)_views.get(_i));
_sv.setScrollPosition(Integer.parseInt(_value));
 };
 }
return true;
}
public static String  _resetstate(BA _ba,String _name) throws Exception{
if (_states==null) { 
_states = _load(_ba,"state.properties");};
// stringPropertyNames returns a separate set, so removing keys inside the loop is allowed.
for (String _key : _states.stringPropertyNames()) { 
if (_key.startsWith(_name+".")) { 
_states.remove(_key);};
 }
_write(_ba,_states,"state.properties");
return "";
}
}
