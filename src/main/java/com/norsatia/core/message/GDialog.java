package com.norsatia.core.message;

/**
 * A dialog for the platform to show (cf. GMessageInterface.showDialog(String)): a title and a
 * message.
 */
public class GDialog {

    public final String title;
    public final String message;

    public GDialog(String title, String message) {
        this.title = title;
        this.message = message;
    }
}
