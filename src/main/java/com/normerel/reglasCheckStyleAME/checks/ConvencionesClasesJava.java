package com.normerel.reglasCheckStyleAME.checks;

import com.puppycrawl.tools.checkstyle.api.Check;
import com.puppycrawl.tools.checkstyle.api.DetailAST;
import com.puppycrawl.tools.checkstyle.api.FullIdent;
import com.puppycrawl.tools.checkstyle.api.TokenTypes;
import com.puppycrawl.tools.checkstyle.api.Utils;

/**
 * <h1>Descripcion</h1>
 * <p>check que implementa las reglas para nombrar una clase</p>
 */
public class ConvencionesClasesJava extends Check{
	/** Indica la última terminación de paquete*/
	private static String ultimaTerminacionPaquete = null;
	/** Indica la penúltima terminación de paquete, util para dao, interfaz o servicios, para que no se mezclen los nombre de las exceptions*/
	private static String penultimaTerminacionPaquete = null;
	/** 
	 * Lo que necesita el método visitToken para ubicar el TOKEN a visitar 
	 * @return tipos de token a visitar: definiciones de clase, de interfaz y de paquete
	 */
		public int[] getDefaultTokens(){
			// PACKAGE_DEF is listed so that the package segments are stored before any class or
			// interface in the same file is checked.
			return new int[] {
	          		TokenTypes.CLASS_DEF, 
	          		TokenTypes.INTERFACE_DEF, 
	          		TokenTypes.PACKAGE_DEF
			};
		  }
		/**
		 * metodo que se ejecuta cada vez que se visita una definicion de paquete, clase o interfaz
		 * dependiendo de lo que se haya declarado en el metodo getDefaultTokens sera cuando visitar el token
		 * @param ast ast que se esta visitando
		 */
      public void visitToken(DetailAST ast) {
			// The package declaration comes before the type definitions in a file, so
			// comprobarNombreClase sees the segments of the current file's package.
			if(ast.getType() == TokenTypes.PACKAGE_DEF){
				setTerminacionPaquete(ast);
			}else if(ast.getType() == TokenTypes.CLASS_DEF || ast.getType() == TokenTypes.INTERFACE_DEF){
				comprobarNombreClase(ast);
	    }	
		}
      
      /**
       * Cada fichero empieza sin paquete: una clase sin paquete no cae en ninguna regla
       * @param ast raiz del fichero
       */
      public void beginTree(DetailAST ast){
    	  ultimaTerminacionPaquete = "";
    	  penultimaTerminacionPaquete = "";
      }
      
      /**
       * Método que setea las ultimas dos terminaciones del paquete
       * @param ast ast de la definicion del paquete
       */
      private void setTerminacionPaquete(DetailAST ast){
    	  // For "a.servicios.impl" FullIdent gives the whole name, of any length: the last segment
    	  // is "impl" and the one before it "servicios" (empty for a one-segment package).
    	  String[] segmentos = FullIdent.createFullIdent(ast.getLastChild().getPreviousSibling()).getText().split("\\.");
    	  //seteo la última terminación del paquete
    	  ultimaTerminacionPaquete = segmentos[segmentos.length - 1];
    	  //seteo la penúltima terminación de paquete
    	  penultimaTerminacionPaquete = segmentos.length > 1 ? segmentos[segmentos.length - 2] : "";
      }
      
      /**
       * Elige el patron de nombre segun las terminaciones del paquete y comprueba la clase
       * @param ast ast de la definicion
       */
      private void comprobarNombreClase(DetailAST ast){
    	 // Matching ignores case. Packages whose last segment is none of these, such as util or
    	 // controller, get no name check.
    	 if(ultimaTerminacionPaquete.equalsIgnoreCase(ConstantesTipos.DTO)){
    		 checkName(ast, ConstantesTipos.CLASE_DTO);
    	 }else if(ultimaTerminacionPaquete.equalsIgnoreCase(ConstantesTipos.ACTIONS)){
    		 checkName(ast,ConstantesTipos.CLASE_ACTIONS);
    	 }else if(ultimaTerminacionPaquete.equalsIgnoreCase(ConstantesTipos.FORMS)){
    		 checkName(ast, ConstantesTipos.CLASE_FORMS);
    	 }else if(ultimaTerminacionPaquete.equalsIgnoreCase(ConstantesTipos.INTERFAZ)){
    		  // An interfaz package is only checked under servicios or dao. Under any other
    		  // parent, names are not checked.
    		  if(penultimaTerminacionPaquete.equalsIgnoreCase(ConstantesTipos.SERVICIOS)){
    		 	  checkName(ast,ConstantesTipos.CLASE_INTERFAZ_SERVICIOS);
    		  }else if(penultimaTerminacionPaquete.equalsIgnoreCase(ConstantesTipos.DAO)){
    			  checkName(ast,ConstantesTipos.CLASE_INTERFAZ_DAO);
    		  }
    	  }else if(ultimaTerminacionPaquete.equalsIgnoreCase(ConstantesTipos.EXCEPTION)){
    		  // Without the parent segment, a ServicioException and a DaoException could not be
    		  // told apart here.
    		  if(penultimaTerminacionPaquete.equalsIgnoreCase(ConstantesTipos.SERVICIOS)){
    			  checkName(ast,ConstantesTipos.CLASE_EXCEPTION_SERVICIO);
    		  }else if(penultimaTerminacionPaquete.equalsIgnoreCase(ConstantesTipos.DAO)){
    			  checkName(ast,ConstantesTipos.CLASE_EXCEPTION_DAO);
    		  }
    		  
    	  }else if(ultimaTerminacionPaquete.equalsIgnoreCase(ConstantesTipos.IMPL_SERVICIO) 
    			  && penultimaTerminacionPaquete.equalsIgnoreCase(ConstantesTipos.SERVICIOS)){
    		  // An impl package under any parent other than servicios or dao matches neither
    		  // branch and is not checked.
    		  checkName(ast, ConstantesTipos.CLASE_IMPL_SERVICIO);
    	  }else if(ultimaTerminacionPaquete.equalsIgnoreCase(ConstantesTipos.IMPL_DAO) 
    			  && penultimaTerminacionPaquete.equalsIgnoreCase(ConstantesTipos.DAO)){
    		  checkName(ast, ConstantesTipos.CLASE_IMPL_DAO);
    	  }else if(ultimaTerminacionPaquete.equalsIgnoreCase(ConstantesTipos.FACTORIA)){
    		  if(penultimaTerminacionPaquete.equalsIgnoreCase(ConstantesTipos.SERVICIOS)){
    			  checkName(ast, ConstantesTipos.CLASE_FACTORIA_SERVICIO);
    		  }else if(penultimaTerminacionPaquete.equalsIgnoreCase(ConstantesTipos.DAO)){
    			  checkName(ast, ConstantesTipos.CLASE_FACTORIA_DAO);
    		  }
    	  }else if(ultimaTerminacionPaquete.equalsIgnoreCase(ConstantesTipos.UICOMP)){
			  checkName(ast, ConstantesTipos.CLASE_UICOMP);
    	  }
      }
      
      /**
       * Comprueba la clase que este dentro de las estandar
       * En caso contrario, avisa que no se ajusta al esquema.
       * @param ast ast de la definicion
       * @param patronNombreClase - Posible esquema que podria tener el nombre de la clase
       */
      private void checkName(DetailAST ast, String patronNombreClase){
    	  DetailAST identificador;
    	  identificador = ast.findFirstToken(TokenTypes.IDENT);
    	  
    	  // The pattern is compiled through Utils.getPattern. Because it is anchored, find() acts
    	  // as a full match of the identifier.
    	  if (!Utils.getPattern(patronNombreClase).matcher(identificador.getText()).find()) {
    		  // The warning is placed at the definition's position and names both the class and
    		  // the expected pattern.
    		  log(ast.getLineNo(), ast.getColumnNo(), "Nombre de la Clase: "
    				  + identificador.getText() 
    				  + " no se ajusta al esquema de nombre "
    				  + patronNombreClase);
    	  } 
      }
}
