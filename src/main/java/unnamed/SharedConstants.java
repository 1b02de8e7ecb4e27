/*
 * Holds one ServiceAdapter, built with argument 24, shared as a constant.
 */
package unnamed;

public interface SharedConstants {

    ServiceAdapter R = new ServiceAdapter(24);

}
