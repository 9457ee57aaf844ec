package ad.workflow;

/**
 * The screen that hosts the start-up workflow's dialog nodes (MainActivity).
 */
public interface DialogNodeCallback {
}
