/*
 * Tags each kind of input value and creates the matching Input subclass. Thirteen constants carry
 * a fixed value class that valueOf uses to recognise a field's type; ENUM, BEAN, ENTITY and
 * UNKNOWN carry null and are reached through valueOf's fallbacks or by direct reference.
 * postProcess, a no-op by default, lets ENUM and ENTITY fill in options, which they do only when
 * none were set.
 */
package net.solvevex.plum.interaction.input;

import java.lang.annotation.Annotation;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.solvevex.common.ApplicationContextUtils;
import net.solvevex.plum.input.value.File;
import net.solvevex.plum.input.value.audio.Audio;
import net.solvevex.plum.input.value.image.Image;
import net.solvevex.plum.input.value.video.Video;
import net.solvevex.plum.repository.biz.interafce.Collection;
import net.solvevex.plum.repository.biz.interafce.Repository;
import net.solvevex.plum.repository.context.RepositoryContextUtils;
import net.solvevex.plum.repository.meta.annotation.Entity;

import org.apache.commons.lang3.ClassUtils;

public enum InputType {

    STRING(String.class) {

        // Fixed-type constants ignore itemClass, since each Input subclass sets its own value
        // class.
        @Override
        public Input createRichField(String name, Class itemClass,
                                     CollectionType complexValueType) {
            return new StringInput(name, complexValueType);
        }

    },

    INTEGER(Integer.class) {
        @Override
        public Input createRichField(String name, Class itemClass, CollectionType complexValueType) {
            return new IntegerInput(name, complexValueType);
        }

    },

    LONG(Long.class) {
        @Override
        public Input createRichField(String name, Class itemClass, CollectionType complexValueType) {
            return new LongInput(name, complexValueType);
        }
    },

    BYTE(Byte.class) {
        @Override
        public Input createRichField(String name, Class itemClass, CollectionType complexValueType) {
            return new ByteInput(name, complexValueType);
        }
    },

    FLOAT(Float.class) {
        @Override
        public Input createRichField(String name, Class itemClass, CollectionType complexValueType) {
            return new FloatInput(name, complexValueType);
        }
    },

    DOUBLE(Double.class) {
        @Override
        public Input createRichField(String name, Class itemClass, CollectionType complexValueType) {
            return new DoubleInput(name, complexValueType);
        }
    },

    BIGDECIMAL(BigDecimal.class) {
        @Override
        public Input createRichField(String name, Class itemClass, CollectionType complexValueType) {
            return new BigDecimalInput(name, complexValueType);
        }
    },

    BOOLEAN(Boolean.class) {

        @Override
        public Input createRichField(String name, Class itemClass, CollectionType complexValueType) {
            return new BooleanInput(name, complexValueType);
        }
    },


    /**
     * Null class, so searchByClass never matches it; valueOf reaches it through isEnum.
     */
    ENUM(null) {

        @Override
        public Input createRichField(String name, Class itemClass, CollectionType complexValueType) {
            return new EnumInput(name, itemClass, complexValueType);
        }

        @Override
        public void postProcess(Input field) {

            // Only fills options when none were set, so options given earlier are kept; the
            // constants are added in declaration order.
            if(field.getOptions() == null) {
                List<Object> enumValues = new ArrayList<>();
                for(Object obj:field.getItemClass().getEnumConstants()) {
                    enumValues.add(obj);
                }
                field.setOptions(enumValues);
            }

        }
    },

    DATE(Date.class) {

        @Override
        public Input createRichField(String name, Class itemClass, CollectionType complexValueType) {
            return new DateInput(name, complexValueType);
        }

    },

    FILE(File.class) {
        @Override
        public Input createRichField(String name, Class itemClass, CollectionType complexValueType) {
            return new FileInput(name, complexValueType);
        }
    },

    /**
     * The catch-all of valueOf for any class not matched earlier.
     */
    BEAN(null) {

        @Override
        public Input createRichField(String name, Class itemClass, CollectionType complexValueType) {
            return new BeanInput(name, itemClass, complexValueType);
        }
    },

    ENTITY(null) {

        @Override
        public Input createRichField(String name, Class itemClass,
                                     CollectionType complexValueType) {
            //这里的collection可能是Set
            return new EntityInput(name, itemClass, complexValueType);
        }

        @Override
        public void postProcess(Input field) {

            // Loading happens only for a SELECT input with no options; EntityInput starts as
            // SELECT, so by default it loads.
            if (field.getOptions() == null && field.getInputMethod() == InputMethod.SELECT) {

                Repository repo = RepositoryContextUtils.getRepository();
                // Fails instead of leaving a select input without options when no repository is
                // set.
                if (repo == null) {
                    throw new RuntimeException("Repository not initialized, input type of 'Entity' is not supported.");
                }

                //通过Repository访问获得item的option选项
                Collection collection = repo.getCollection(field.getItemClass());
                // The list returned by getByPage(1000, 0) becomes the options unchanged.
                List entityList = collection.getByPage(1000, 0);
                field.setOptions(entityList);
            }

        }

    },

    IMAGE(Image.class) {

        @Override
        public Input createRichField(String name, Class itemClass, CollectionType complexValueType) {
            return new ImageInput(name, complexValueType);
        }

    },

    AUDIO(Audio.class) {

        @Override
        public Input createRichField(String name, Class itemClass, CollectionType complexValueType) {
            return new AudioInput(name, complexValueType);
        }
    },

    VIDEO(Video.class) {

        @Override
        public Input createRichField(String name, Class itemClass, CollectionType complexValueType) {
            return new VideoInput(name, complexValueType);
        }
    },

    /**
     * Null class and not among valueOf's results.
     */
    UNKNOWN(null) {

        @Override
        public Input createRichField(String name, Class itemClass, CollectionType complexValueType) {
            return new UnknownInput(name, complexValueType);
        }
    };

    /**
     * Value class that searchByClass compares by identity; null for constants chosen some other
     * way.
     */
    private Class clazz;

    InputType(Class clazz) {
        this.clazz = clazz;
    }

    public Class getClazz() {
        return clazz;
    }

    /**
     * Builds the Input subclass for this tag; itemClass matters only where the class varies, as
     * for ENUM, BEAN and ENTITY.
     */
    abstract public Input createRichField(String name, Class itemClass, CollectionType complexValueType);

    /**
     * Hook to finish a created Input; does nothing unless a constant overrides it.
     */
    public void postProcess(Input field) {

    }

    /**
     * Order matters: an exact class match wins, then enums, then entities, and anything else
     * becomes BEAN. Matching uses ==, so subclasses fall through; a primitive matches its wrapper,
     * int.class giving INTEGER.
     */
    public static InputType valueOf(Class clazz, Annotation[] annotations) {

        // ClassUtils.primitiveToWrapper leaves non-primitive classes unchanged, so only primitives
        // are affected by the wrapping below.
        InputType type = null;

        //根据class自动识别
        type = searchByClass(ClassUtils.primitiveToWrapper(clazz));
        if (type != null)
            return type;

        // Enums are checked before entities, so an enum annotated with @Entity still gives ENUM.
        if (clazz.isEnum())
            return ENUM;

        if (isEntity(clazz))
            return ENTITY;

        return BEAN;
    }


    private static InputType searchByClass(Class clazz) {
        // Constants are scanned in declaration order and the first whose class is identical wins.
        for(InputType vt: InputType.values()) {
            if (vt.getClazz() != null) {
                if(vt.getClazz() == clazz)
                    return vt;
            }
        }

        return null;
    }

    @SuppressWarnings("Duplicates")
    private static boolean contains(Annotation[] annotations, Class<? extends Annotation> type) {
        if (annotations == null) {
            return false;
        }

        for (Annotation a : annotations) {
            if (a.annotationType() == type) {
                return true;
            }
        }

        return false;
    }

    private static boolean isEntity(Class clazz) {
        //1，查看是否有@Entity注解
        Annotation ann = clazz.getAnnotation(Entity.class);
        // The @Entity annotation settles it without consulting the repository.
        if(ann != null)
            return true;

        //2，查看Repository中是否包含该类
        ApplicationContextUtils.getApplicationContext();
        Repository repo = RepositoryContextUtils.getRepository();
        // Without a repository only annotated classes count as entities, so others fall through to
        // BEAN.
        if (repo == null) {
            return false;
        }

        // A class the repository reports as contained counts as an entity even without the
        // annotation.
        if (repo.contains(clazz)) {
            return true;
        }

        return false;
    }

    private static InputType getByName(String name) {
        for(InputType vt: InputType.values()) {
            if (vt.name().equals(name))
                return vt;
        }

        return null;
    }
}
