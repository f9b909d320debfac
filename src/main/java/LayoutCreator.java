import com.intellij.openapi.command.WriteCommandAction;
import com.intellij.openapi.project.Project;
import com.intellij.psi.PsiClass;
import com.intellij.psi.PsiElementFactory;
import com.intellij.psi.PsiFile;
import com.intellij.psi.PsiMethod;
import com.intellij.psi.codeStyle.JavaCodeStyleManager;

/**
 * Adds a generated method to the target class inside a write command.
 */
public class LayoutCreator extends WriteCommandAction.Simple {

    private String strMethod;
    private Project project;
    private PsiFile file;
    private PsiClass targetClass;
    private PsiElementFactory factory;


    /**
     * Constructs a method builder instance.
     *
     * @param project the project
     * @param clazz the target class that the method will be placed in
     * @param files any affected files
     */
    public LayoutCreator(Project project, PsiClass clazz, PsiElementFactory factory, PsiFile... files) {
        super(project, files);
        this.project = project;
        // The first file is the one whose imports are optimized. At least one file must be passed,
        // or this throws.
        this.file = files[0];
        this.targetClass = clazz;
        this.factory = factory;
    }

    /**
     *
     * @param strMethod Method source text
     */
    public void setString(String strMethod) {
        this.strMethod = strMethod;
    }

    /**
     * strMethod must be set through setString before the command runs. The method is created
     * against targetClass so that names resolve in that class's context.
     */
    @Override
    protected void run() throws Throwable {

        PsiMethod method = factory.createMethodFromText(strMethod, targetClass);

        targetClass.add(method);

        // Optimize the imports and shorten references
        JavaCodeStyleManager styleManager = JavaCodeStyleManager.getInstance(project);
        // Runs after the add so the new method's references are covered. Imports are optimized for
        // the file, and class names are shortened only within the target class.
        styleManager.optimizeImports(file);
        styleManager.shortenClassReferences(targetClass);
    }
}
