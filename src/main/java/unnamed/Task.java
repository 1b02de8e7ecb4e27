package unnamed;

/**
 * Extends BaseTask and declares nothing of its own.
 */
public interface Task extends BaseTask {
}
