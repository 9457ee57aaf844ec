/*
 * A workflow step: WorkFlow asks canEnter, then calls enter with itself.
 */
package ad.workflow;

public interface Node {
    public void enter(WorkFlow workFlow);

    public boolean canEnter();
}
