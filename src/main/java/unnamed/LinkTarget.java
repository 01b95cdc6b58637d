// Where an incoming link points: nowhere, the site, or elsewhere.
package unnamed;

public interface LinkTarget {
}
