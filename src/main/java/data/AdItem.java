package data;

/**
 * An ad slot of the ad list.
 */
public class AdItem {
}
