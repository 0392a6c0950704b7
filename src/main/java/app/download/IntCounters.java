/*
 * Holds five public int counters with no logic, all starting at zero.
 */
package app.download;

public class IntCounters {
    public int countA;
    public int countB;
    public int countC;
    public int countD;
    public int countE;
}
