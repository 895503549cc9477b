// Stand-in for the ByteConverter library (stubs/, see README): the timer screens create one and
// call nothing on it.
package anywheresoftware.b4a.agraham.byteconverter;

public class ByteConverter {
}
