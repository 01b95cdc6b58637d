// Stand-in for an activity-result library's contract; kind 1 requests one permission and answers a Boolean.
package unnamed;

public final class PermissionContract {
    public PermissionContract(int kind) {
        // 1 is the only kind used: one permission.
    }

    public Boolean parseResult(int[] grantResults) {
        return grantResults.length > 0 && grantResults[0] == 0;
    }
}
