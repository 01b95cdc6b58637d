// Stand-in for the push SDK's notification payload: its title and body.
package unnamed;

public final class NotificationContent {
    public final String title;
    public final String body;

    public NotificationContent(NotificationFields fields) {
        title = fields.bundle.getString(NotificationFields.PREFIX + "title");
        body = fields.bundle.getString(NotificationFields.PREFIX + "body");
    }
}
