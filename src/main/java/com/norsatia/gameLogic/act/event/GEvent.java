package com.norsatia.gameLogic.act.event;

/** One handler for an event id; register it with GEvents.addEvent. */
public class GEvent {
    private final int id;
    private Execute<DefaultData> execute;

    private GEvent(int id) {
        this.id = id;
    }

    /** A new handler for the id on every call, so several places can listen to one id. */
    public static GEvent event(int id) {
        return new GEvent(id);
    }

    int getId() {
        return id;
    }

    public void setExecute(Execute<DefaultData> execute) {
        this.execute = execute;
    }

    void execute(DefaultData data) {
        if (execute != null) {
            execute.execute(data);
        }
    }

    public interface Execute<T> {
        void execute(T eventData);
    }
}
