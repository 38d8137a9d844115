package admodel;

/**
 * The free-mode service's answer: end of the free time (epoch ms, 0 for none), the most free
 * seconds a grant gives, and the banner interval of the free-mode config.
 */
public class FreeModeInfo {
    public long endTime;
    public long maxSeconds;
    public int interval;
}
