// Stand-in for the Basic4Android runtime (stubs/, see README): the intent that started a service.
package anywheresoftware.b4a.objects;

public class IntentWrapper extends AbsObjectWrapper<android.content.Intent> {
}
