/*
 * Creates the view model for the ticket screens from the stored application, MainViewModel, code
 * and name. Kind 0 builds a TicketSalesViewModel and any other kind a TicketViewModel. The class
 * passed to create is not used to choose between them.
 */
package app.lottery.sales;

import android.app.Application;

import androidx.lifecycle.ViewModel;

import app.handlers.MainViewModel;
import app.util.PackageSignatureReader;

public final class TicketViewModelFactory extends PackageSignatureReader
{
    public final int kind;
    public final Application application;
    public final MainViewModel repository;
    public final String name;
    public final String code;

    /**
     * code comes before name in the parameters, so callers must pass code third and name fourth.
     */
    public TicketViewModelFactory(Application application1, MainViewModel repository1, String code1, String name1, int i) {
        super(3);
        this.kind = i;
        this.application = application1;
        this.repository = repository1;
        this.name = name1;
        this.code = code1;
    }

    @Override
    public ViewModel create(Class cls) {
        String code;
        String name;
        Application application;
        MainViewModel repository;
        int i = this.kind;

        // Both branches pass the same four values in the same order; only the view model class
        // differs.
        if (i != 0)
        {
            code = this.code;
            name = this.name;
            application = this.application;
            repository = this.repository;
            return new TicketViewModel(application, repository, code, name);
        }

        else {
            code = this.code;
            name = this.name;
            application = this.application;
            repository = this.repository;
            return new TicketSalesViewModel(application, repository, code, name);
        }

    }

}
