package com.normerel.reglasCheckStyleAME.checks;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.puppycrawl.tools.checkstyle.Checker;
import com.puppycrawl.tools.checkstyle.ConfigurationLoader;
import com.puppycrawl.tools.checkstyle.PropertiesExpander;
import com.puppycrawl.tools.checkstyle.api.AuditEvent;
import com.puppycrawl.tools.checkstyle.api.AuditListener;

/**
 * Pasa la configuracion reglasCheckStyleAME.xml con un Checker real sobre fuentes escritas en una carpeta temporal
 */
public class ConvencionesClasesJavaTest {
	/**
	 * JUnit gives each test a fresh folder and deletes it afterwards, so the names F0.java,
	 * F1.java and so on never clash between tests.
	 */
	@Rule
	public TemporaryFolder carpeta = new TemporaryFolder();

	/**
	 * Audita las fuentes, en orden, cada una en su fichero F0.java, F1.java...
	 * @return un aviso por linea: fichero:linea:columna: mensaje
	 */
	private List<String> auditar(String... fuentes) throws Exception {
		Checker checker = new Checker();
		checker.setModuleClassLoader(Checker.class.getClassLoader());
		// The XML is read from the classpath root, and ${...} placeholders are filled from system
		// properties; if the resource is missing, getResource returns null and toString throws
		// NullPointerException.
		checker.configure(ConfigurationLoader.loadConfiguration(
				getClass().getResource("/reglasCheckStyleAME.xml").toString(),
				new PropertiesExpander(System.getProperties())));
		final List<String> avisos = new ArrayList<String>();
		// Events are appended in the order the Checker reports them, and the tests compare whole
		// lists, so that order is part of what they check.
		checker.addListener(new AuditListener() {
			public void addError(AuditEvent evento) {
				// Only the base name is kept so the expected strings do not depend on the
				// temporary folder's path, e.g. "F0.java:3:1: message".
				avisos.add(new File(evento.getFileName()).getName() + ":" + evento.getLine() + ":"
						+ evento.getColumn() + ": " + evento.getMessage());
			}
			public void addException(AuditEvent evento, Throwable error) {
				// Exceptions go into the same list as text, so a parse failure shows up as an
				// unexpected entry and fails the comparison.
				avisos.add(error.toString());
			}
			public void auditStarted(AuditEvent evento) {}
			public void auditFinished(AuditEvent evento) {}
			public void fileStarted(AuditEvent evento) {}
			public void fileFinished(AuditEvent evento) {}
		});
		List<File> ficheros = new ArrayList<File>();
		for (int i = 0; i < fuentes.length; i++) {
			// The index i is what ties a source's position to its file name.
			File fichero = carpeta.newFile("F" + i + ".java");
			Files.write(fichero.toPath(), fuentes[i].getBytes(StandardCharsets.UTF_8));
			ficheros.add(fichero);
		}
		checker.process(ficheros);
		checker.destroy();
		return avisos;
	}

	@Test
	public void avisaDeCadaClaseEInterfazMalNombrada() throws Exception {
		assertEquals(Arrays.asList(
				"F0.java:3:1: Nombre de la Clase: Cliente no se ajusta al esquema de nombre ^[A-Z][a-zA-Z0-9]*Action$",
				"F1.java:4:5: Nombre de la Clase: Clientes no se ajusta al esquema de nombre ^[A-Z][a-zA-Z0-9]*Dao$"),
				auditar("package com.empresa.app.actions;\npublic class ClienteAction {}\nclass Cliente {}\n",
						"package com.empresa.app.dao.interfaz;\n\npublic interface ClienteDao {\n    interface Clientes {}\n}\n"));
	}

	@Test
	public void cadaTerminacionDePaqueteExigeSuPatron() throws Exception {
		// paquete, nombre que se ajusta, nombre que no, patron esperado
		String[][] reglas = {
				{"com.empresa.app.Dto", "ClientePK", "Cliente", ConstantesTipos.CLASE_DTO},
				{"com.empresa.app.actions", "ClienteAction", "ClienteForm", ConstantesTipos.CLASE_ACTIONS},
				{"com.empresa.app.forms", "ClienteForm", "ClienteAction", ConstantesTipos.CLASE_FORMS},
				{"com.empresa.servicios.interfaz", "ClienteServicio", "ClienteDao", ConstantesTipos.CLASE_INTERFAZ_SERVICIOS},
				{"com.empresa.dao.interfaz", "ClienteDao", "ClienteServicio", ConstantesTipos.CLASE_INTERFAZ_DAO},
				{"com.empresa.servicios.exception", "ClienteServicioException", "ClienteDaoException", ConstantesTipos.CLASE_EXCEPTION_SERVICIO},
				{"com.empresa.dao.exception", "ClienteDaoException", "ClienteServicioException", ConstantesTipos.CLASE_EXCEPTION_DAO},
				{"com.empresa.SERVICIOS.Impl", "ClienteServicioImpl", "ClienteDaoImpl", ConstantesTipos.CLASE_IMPL_SERVICIO},
				{"com.empresa.dao.impl", "ClienteDaoImpl", "ClienteServicioImpl", ConstantesTipos.CLASE_IMPL_DAO},
				{"com.empresa.servicios.factoria", "ClienteServicioFactory", "ClienteDaoFactory", ConstantesTipos.CLASE_FACTORIA_SERVICIO},
				{"com.empresa.dao.factoria", "ClienteDaoFactory", "ClienteServicioFactory", ConstantesTipos.CLASE_FACTORIA_DAO},
				{"com.empresa.app.uicomp", "UIPanel", "Uipanel", ConstantesTipos.CLASE_UICOMP},
				// paquetes de tres, dos y un segmento
				{"a.servicios.impl", "TresServicioImpl", "Tres", ConstantesTipos.CLASE_IMPL_SERVICIO},
				{"servicios.impl", "DosServicioImpl", "Dos", ConstantesTipos.CLASE_IMPL_SERVICIO},
				{"dto", "UnoPK", "Uno", ConstantesTipos.CLASE_DTO}};
		// paquetes sin regla: ningun nombre se comprueba
		String[] sinRegla = {"com.empresa.app.util", "com.empresa.app.controller", "com.empresa.app.dao",
				"com.empresa.otro.impl", "com.empresa.otro.interfaz", "com.empresa.otro.exception", "com.empresa.otro.factoria"};
		// una clase sin paquete no se comprueba, ni la primera ni tras un fichero de dto
		List<String> fuentes = new ArrayList<String>(Arrays.asList("class Suelta {}\n"));
		List<String> esperados = new ArrayList<String>();
		for (String[] regla : reglas) {
			esperados.add("F" + fuentes.size() + ".java:3:1: Nombre de la Clase: " + regla[2]
					+ " no se ajusta al esquema de nombre " + regla[3]);
			fuentes.add("package " + regla[0] + ";\nclass " + regla[1] + " {}\nclass " + regla[2] + " {}\n");
		}
		// This lands right after the one-segment dto file, so a warning here would mean the
		// previous file's package carried over.
		fuentes.add("class Suelta {}\n");
		for (String paquete : sinRegla) {
			// No expected entry is added for these packages, so any warning from them breaks the
			// equality.
			fuentes.add("package " + paquete + ";\nclass ConverterHelper {}\n");
		}
		// Expects exactly 15 warnings, F1 to F15 in order, and none for F0, F16 or the files
		// without a rule.
		assertEquals(esperados, auditar(fuentes.toArray(new String[0])));
	}
}
