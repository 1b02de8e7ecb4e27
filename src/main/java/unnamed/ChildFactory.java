/*
 * Flow2 that can also create child Flow2 instances from an environment, an id and options.
 */
package unnamed;

public interface ChildFactory extends Flow2 {
   Flow2 createChild(ContextElement env, int id, ChildOptions config);
}
