/*
 * The keys under which EventCenter keeps its listener lists.
 */
package event;

public enum EventType {
    PLAY_STATE
}
