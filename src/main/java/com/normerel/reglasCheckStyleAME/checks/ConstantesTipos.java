/*
 * Package-segment names and class-name regular expressions used by the naming check. The check
 * compares the last package segment, ignoring case, with the first group of constants, and then
 * tests the class identifier against the paired pattern. For interfaz, exception, impl and
 * factoria, the segment before the last one also decides which pattern applies.
 */
package com.normerel.reglasCheckStyleAME.checks;

/**
 * Contiene las constantes, necesarias para las comprobaciones
 *
 */
public class ConstantesTipos {
	/*
	 * Ultima terminacion de los paquetes que se pueden encontrar en un proyecto
	 */
    public static final String DTO = "dto";
    public static final String ACTIONS = "actions";
    public static final String FORMS = "forms";
    public static final String SERVICIOS = "servicios";
    public static final String INTERFAZ = "interfaz";
    public static final String EXCEPTION = "exception";
    /**
     * IMPL_SERVICIO and IMPL_DAO share the value "impl", so the check tells them apart only by a
     * preceding servicios or dao segment.
     */
    public static final String IMPL_SERVICIO = "impl";
    public static final String FACTORIA = "factoria";
    public static final String DAO = "dao";
    public static final String IMPL_DAO = "impl";
    public static final String CONTROLLER = "controller";
    public static final String UTIL = "util";
    public static final String UICOMP = "uicomp";
    
    /* Patrón de las clases encontradas en el paquete DTO */
    public static final String CLASE_DTO = "(^[A-Z][a-zA-Z0-9]*Filter|^[A-Z][a-zA-Z0-9]*PK)$"; //<entidad>Filter, <clau>PK
    /**
     * Each pattern needs a capital letter and then letters or digits before the fixed suffix:
     * "ClienteAction" matches, but "Action" and "clienteAction" do not.
     */
    public static final String CLASE_ACTIONS = "^[A-Z][a-zA-Z0-9]*Action$";// <entidad>Action
    public static final String CLASE_FORMS = "^[A-Z][a-zA-Z0-9]*Form$"; //<entidad>Form
    public static final String CLASE_INTERFAZ_SERVICIOS = "^[A-Z][a-zA-Z0-9]*Servicio$"; //<entidad>Servicio
    /**
     * Same expression as CLASE_DAO.
     */
    public static final String CLASE_INTERFAZ_DAO = "^[A-Z][a-zA-Z0-9]*Dao$"; //<entidad>Dao
    public static final String CLASE_EXCEPTION_SERVICIO = "^[A-Z][a-zA-Z0-9]*ServicioException$"; //<entidad>ServicioException
    public static final String CLASE_EXCEPTION_DAO = "^[A-Z][a-zA-Z0-9]*DaoException$"; //<entidad>DaoException
    public static final String CLASE_IMPL_SERVICIO = "^[A-Z][a-zA-Z0-9]*ServicioImpl$";//<entidad>ServicioImpl
    public static final String CLASE_IMPL_DAO = "^[A-Z][a-zA-Z0-9]*DaoImpl$";//<entidad>DaoImpl
    public static final String CLASE_FACTORIA_SERVICIO = "^[A-Z][a-zA-Z0-9]*ServicioFactory$"; //<entidad>ServicioFactory
    public static final String CLASE_FACTORIA_DAO = "^[A-Z][a-zA-Z0-9]*DaoFactory$"; //<entidad>DaoFactory
    public static final String CLASE_DAO = "^[A-Z][a-zA-Z0-9]*Dao$";//<entidad>Dao
    public static final String CLASE_UTIL = "(^[A-Z][a-zA-Z0-9]*Converter|^[A-Z][a-zA-Z0-9]*Validator|^[A-Z][a-zA-Z0-9]*Util)$";//<tipo>Converter|Validator|Util
    /**
     * The UI alternative accepts any suffix, so "UIBoton" matches; each alternative is anchored at
     * the start, and the closing $ applies to the whole group.
     */
    public static final String CLASE_UICOMP = "(^[A-Z][a-zA-Z0-9]*Tag|^[A-Z][a-zA-Z0-9]*Render|^UI[A-Z][a-zA-Z0-9]*)$";//<tipo>Tag, <tipo>Render o UI<tipo>
}
