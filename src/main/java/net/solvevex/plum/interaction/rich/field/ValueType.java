/*
 * Maps a Java class to a field kind and builds the RichField subclass for that kind.
 * valueOf(Class) chooses the constant, and that constant's createRichField constructs the field.
 * The field name and collection type are passed through to the new field unchanged.
 */
package net.solvevex.plum.interaction.rich.field;

import java.lang.annotation.Annotation;

import net.solvevex.common.ApplicationContextUtils;
import net.solvevex.plum.repository.biz.interafce.Repository;
import net.solvevex.plum.repository.context.RepositoryContextUtils;
import net.solvevex.plum.repository.meta.annotation.Entity;

public enum ValueType {
	STRING{

		public RichField createRichField(String name, Class itemClass, CollectionType complexValueType) {
			 return new StringField(name, complexValueType) ;
		}
	},
	INTEGER{

		public RichField createRichField(String name, Class itemClass, CollectionType complexValueType) {
			 return new IntegerField(name, complexValueType) ;
		}
		
	},
	LONG{

		public RichField createRichField(String name, Class itemClass, CollectionType complexValueType) {
			return new LongField(name, complexValueType);
				
		}
		
	},
	BYTE{

		public RichField createRichField(String name, Class itemClass, CollectionType complexValueType) {
			return new ByteField(name, complexValueType);
	
		}
		
	},
	FLOAT{

		public RichField createRichField(String name, Class itemClass, CollectionType complexValueType) {
			return new FloatField(name, complexValueType);
	
		}
		
	},
	DOUBLE{

		public RichField createRichField(String name, Class itemClass, CollectionType complexValueType) {
			return new DoubleField(name, complexValueType);
	
		}
		
	},
	BIGDECIMAL{

		public RichField createRichField(String name, Class itemClass, CollectionType complexValueType) {
			return new BigDecimalField(name, complexValueType);
	
		}
		
	},
	BOOLEAN{

		public RichField createRichField(String name, Class itemClass, CollectionType complexValueType) {
			return new BooleanField(name, complexValueType);
	
		}
		
	},
	ENUM{

		public RichField createRichField(String name, Class itemClass, CollectionType complexValueType) {	
			return new EnumField(name, itemClass, complexValueType);
		}
		
	},
	DATE{

		public RichField createRichField(String name, Class itemClass, CollectionType complexValueType) {
			return new DateField(name, complexValueType);
		}
		
	},
	FILE{

		public RichField createRichField(String name, Class itemClass, CollectionType complexValueType) {
			return new FileField(name, complexValueType);
		}	
		
	},
	ENTITY{

		public RichField createRichField(String name, Class itemClass, CollectionType complexValueType) {
			EntityField entityInput =  new EntityField(name, itemClass, complexValueType);
			if(name.equals("transitions")){
				System.out.println("transitions");
			}
			return entityInput;
		}	
		
	},
	IMAGE{

		public RichField createRichField(String name, Class itemClass, CollectionType complexValueType) {
			return new ImageField(name, complexValueType);
		}	
		
	},
	AUDIO{
		public RichField createRichField(String name, Class itemClass, CollectionType complexValueType) {
			return new AudioField(name, complexValueType);
		}	
	},
	VIDEO{
		public RichField createRichField(String name, Class itemClass, CollectionType complexValueType) {
			return new VideoField(name, complexValueType);
		}	
	},
	UNKNOWN{

		public RichField createRichField(String name, Class itemClass, CollectionType complexValueType) {
			return new UnknownField(name, complexValueType);
		}	
		
	};
	
	/**
	 * Each constant implements this factory; only ENUM and ENTITY pass itemClass on, and the other
	 * constants build their field from name and complexValueType alone.
	 */
	public abstract RichField createRichField(String name, Class itemClass, CollectionType complexValueType);
	
	/**
	 * Checks run in a fixed order. An enum class gives ENUM even if it is also an entity, an
	 * entity then gives ENTITY, and only after that is the class name tried. Never returns null,
	 * and a null clazz throws NullPointerException.
	 */
	public static ValueType valueOf(Class clazz) {
		ValueType type = null;
		if (clazz.isEnum()) {
			type = ENUM;
		} else if (isEntity(clazz)) {
			type = ENTITY;
		} else {
			// Matching uses the simple name in upper case and ignores the package. Long.class and
			// long.class both give LONG, and java.util.Date gives DATE. int becomes INT and is
			// mapped to INTEGER, while Character gives CHARACTER, matches nothing and falls back
			// to UNKNOWN.
			String clsName = clazz.getSimpleName().toUpperCase();
			if (clsName.equals("INT")) {
				clsName = "INTEGER";
			}
			type = getByName(clsName);
			if(type == null){
				type = UNKNOWN;
			}
		}
		return type;
	}

	/**
	 * A class counts as an entity when it carries the Entity annotation or, failing that, when the
	 * current repository reports containing it; with no repository the result is false.
	 */
	private static boolean isEntity(Class clazz) {
		Annotation ann = clazz.getAnnotation(Entity.class);
		if (ann != null) {
			return true;
		}
		ApplicationContextUtils.getApplicationContext();
		Repository repo = RepositoryContextUtils.getRepository();
		if (repo!=null && repo.contains(clazz)) {
			return true;
		}
		return false;
	}

	/**
	 * Exact, case-sensitive match on constant names, returning null instead of throwing as
	 * Enum.valueOf(String) would.
	 */
	private static ValueType getByName(String name) {
		for (ValueType vt : ValueType.values()) {
			if (vt.name().equals(name)) {
				return vt;
			}
		}
		return null;
	}
}
